package account

import androidx.fragment.app.Fragment
import com.dratalor.accountui.ui.activity.AccountResetPwdActivity

/**
 * The reset-password pages are two fragments of AccountResetPwdActivity, not a navigation graph:
 * going on from the captcha step is the host's own hide/show of its password step.
 */
class ResetPwdNavigator(private val fragment: CaptchaVerifyFragment) {
    fun navigate(@Suppress("UNUSED_PARAMETER") action: Int) {
        val host = fragment.activity as? AccountResetPwdActivity ?: return
        AccountResetPwdActivity.onCaptchaVerified(host, fragment.verifyViewModel.userLiveData.value)
    }

    companion object {
        fun findNavController(fragment: Fragment) = ResetPwdNavigator(fragment as CaptchaVerifyFragment)
    }
}
