/*
 * Clears a LoginEditTextView's error state after any edit of its text.
 */
package listener

import android.text.Editable
import android.text.TextWatcher
import com.melvovan.picwish.lib.base.view.LoginEditTextView

/** Typing in a LoginEditTextView clears the error it shows. */
class InputTextWatcher(private val view: LoginEditTextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The check leaves errorState untouched when no error is shown.
        if (view.errorState) {
            view.errorState = false
        }
    }
}
