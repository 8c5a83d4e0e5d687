package listener

import android.view.KeyEvent
import android.widget.TextView
import app.ui.input.hideKeyboard
import com.melvovan.picwish.lib.base.view.LoginEditTextView

/** The keyboard's Done on a LoginEditTextView's field hides the keyboard; Next moves on as usual. */
class EditorActionListener(private val view: LoginEditTextView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            view.hideKeyboard()
        }
        return false
    }
}
