package helper

import app.account.util.AccountUtils
import com.dratalor.accountui.ui.activity.AccountRegisterActivity

/** The register page's statistics: the registration is counted under the source the page was opened from. */
object RegisterLogHelper {
    fun logRegisterSuccess(activity: AccountRegisterActivity) = AccountUtils.logRegisterSuccess(activity.source)
}
