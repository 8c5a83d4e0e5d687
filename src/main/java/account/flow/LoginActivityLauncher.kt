/*
 * Function object that keeps a FragmentActivity and opens AccountLoginActivity from it each time
 * it is invoked.
 */
package account.flow

import androidx.fragment.app.FragmentActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity

/**
 * 登录页启动动作
 *
 * 绑定 Activity 并在调用时启动 AccountLoginActivity。
 */
internal class LoginActivityLauncher(
    private val activity: FragmentActivity
) : Function0<Unit> {
    override fun invoke() {
        AccountLoginActivity.start(activity)
    }
}
