/*
 * Listens to text changes on CaptchaVerifyFragment's account field. Only afterTextChanged has a
 * body, reading the text and the current countdown, with an unset countdown read as -1.
 */
package account

import android.text.Editable
import android.text.TextWatcher

class CaptchaTextWatcher(private val fragment: CaptchaVerifyFragment) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int
    ) {
        // no action
    }

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int
    ) {
        // no action
    }

    override fun afterTextChanged(s: Editable?) {
        val account = s.toString()
        with(fragment) {
            val captchaLiveData = captchaViewModel.countdownLiveData
            val countdownTime = captchaLiveData.value ?: -1
        }
    }

}
