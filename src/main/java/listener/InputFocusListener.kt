package listener

import android.view.View
import com.melvovan.picwish.lib.base.view.LoginEditTextView

/** Redraws a LoginEditTextView's frame when its field gains or loses focus (error, focus or normal). */
class InputFocusListener(private val view: LoginEditTextView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        view.errorState = view.errorState
    }
}
