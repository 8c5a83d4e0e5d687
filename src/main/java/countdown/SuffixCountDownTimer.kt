package countdown

import android.os.CountDownTimer
import com.melvovan.picwish.lib.base.view.LoginEditTextView

/** The get-code countdown of a LoginEditTextView: 60 seconds shown in its suffix, then the get-code button again. */
class SuffixCountDownTimer(private val view: LoginEditTextView) : CountDownTimer(60_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        view.setCountdownText("${(millisUntilFinished + 999) / 1000}s")
    }

    override fun onFinish() {
        view.setSuffixVisible(1)
    }
}
