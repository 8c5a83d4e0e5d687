/*
 * Watches the bind-phone captcha field. Only the after-change hook has a body, and it reads the
 * entered text and the fragment's current countdown.
 */
package account

import android.text.Editable
import android.text.TextWatcher

class CaptchaTextWatcher2(private val fragment: BindPhoneFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val txt = s.toString()
        // A countdown that has no value yet is read as -1.
        val cdSec = fragment.captchaViewModel.countdownLiveData.value ?: -1
    }
}
