/*
 * Agreement-then-login step: sets the shared agreement flag, syncs the owner's checkbox, and
 * starts DingTalkLoginManager login only while the sheet has an activity.
 */
package account

import account.flow.AccountFlowHelper
import app.login3.DingTalkLoginManager

class AgreeAndLoginAction(private val owner: OtherLoginSheet) : () -> Unit {
    override fun invoke() {
        AccountFlowHelper.loginPending = true
        owner.refreshCheckBox()
        val hostActivity = owner.activity
        if (hostActivity != null) {
            DingTalkLoginManager.startLogin(hostActivity)
        }
    }
}
