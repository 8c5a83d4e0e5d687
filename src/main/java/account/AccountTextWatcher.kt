/*
 * Listens to edits of the login account field; after each change it reads the new text and the
 * captcha countdown value from LoginFragment's captcha view model.
 */
package account

import android.text.Editable
import android.text.TextWatcher

class AccountTextWatcher(private val loginFragment: LoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(
        s: Editable?
    ) {
        val text = s.toString()
        // A countdown with no value yet is read as -1, kept apart from any real countdown number.
        val count: Int = loginFragment.captchaViewModel.countdownLiveData.value ?: -1
    }
}
