package app.textfield

import account.AccountLoginPwdFragment
import android.view.View
import app.account.util.AccountUtils

/**
 * The eye icon beside a password field; [kind] 5 is the e-mail login page. The icon is selected
 * while the password shows.
 */
class PwdVisibilityClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val password = (target as AccountLoginPwdFragment).viewBinding.etPassword
                view.isSelected = !AccountUtils.isPasswordVisible(password)
                if (AccountUtils.isPasswordVisible(password)) AccountUtils.hidePassword(password)
                else AccountUtils.showPassword(password)
            }
        }
    }
}
