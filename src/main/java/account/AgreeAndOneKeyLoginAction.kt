/*
 * Sets the shared agreement flag, syncs the owner's checkbox, then hands the rest to the owner's
 * startLoginFlow.
 */
package account

import account.flow.AccountFlowHelper

class AgreeAndOneKeyLoginAction(private val owner: OtherLoginSheet) : () -> Unit {
    override fun invoke() {
        AccountFlowHelper.loginPending = true
        owner.refreshCheckBox()
        owner.startLoginFlow()
    }
}
