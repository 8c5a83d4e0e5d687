package observer

import account.CaptchaVerifyFragment2
import androidx.lifecycle.Observer

/**
 * Observer whose [kind] selects the handler; kind 9 shows the safety check's code countdown on
 * its "get code" button.
 */
class DispatchObserver(private val kind: Int, private val target: Any) : Observer<Int> {
    override fun onChanged(value: Int) {
        when (kind) {
            9 -> (target as CaptchaVerifyFragment2).showCountdown(value)
        }
    }
}
