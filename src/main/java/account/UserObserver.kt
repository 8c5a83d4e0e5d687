package account

import account2.BaseUserInfo
import androidx.lifecycle.Observer

/**
 * The e-mail login page's observer of the signed-in user. The view model's own observer finishes
 * the sign-in (TaskRunnable), so the page has nothing more to do with the user.
 */
class UserObserver : Observer<BaseUserInfo> {
    override fun onChanged(value: BaseUserInfo) {}
}
