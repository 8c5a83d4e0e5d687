/*
 * Agreement-then-login step: sets the shared agreement flag, syncs the owner's checkbox, and
 * starts WechatLoginManager login only while the sheet still has an activity.
 */
package account

import account.flow.AccountFlowHelper
import app.login3.WechatLoginManager

class AgreeAndLoginQuickAction(private val owner: OtherLoginSheet) : () -> Unit {
    override fun invoke() {
        AccountFlowHelper.loginPending = true
        owner.refreshCheckBox()
        val hostActivity = owner.activity
        if (hostActivity != null) {
            WechatLoginManager.startLogin(hostActivity)
        }
    }
}
