package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.mvvmframework.BaseActivity

abstract class BaseInputFragment : Fragment() {

    /**
     * Cleared in onDestroyView, so the next resume of a recreated view loads again.
     */
    private var loaded: Boolean = false

    protected open fun onArgumentsReceived(args: Bundle?) {
        // optional override, to take arguments, passed to a fragment.
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on every onCreate, including recreation with saved state.
        onArgumentsReceived(arguments)
    }

    abstract fun loadContent()

    @CallSuper
    final override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    /**
     * loadContent runs at most once per view lifetime, on its first resume.
     */
    final override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadContent()
        }
    }

    /** How many of the host's last pages stay when it trims them; a page sets it before it shows a dialog or sends a request. */
    var keepLastFragments: Int = 0

    fun showToast(resId: Int) = ToastUtil.showSafe(context, resId)

    /** The host's loading dialog, while a request of this page runs. */
    fun showLoading() { (activity as? BaseActivity)?.showLoadingDialog("", false) }

    fun hideLoading() { (activity as? BaseActivity)?.hideLoadingDialog() }

    ///打开键盘
    fun showKeyboard(text: EditText) {
        Log.d("TAG1","openKeyBord")
       val inputManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // hideKeyboard clears focusability, so it must be restored before requestFocus.
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.requestFocus()
        text.findFocus()
        inputManager.showSoftInputFromInputMethod(text.windowToken, 0);
    }

    companion object {
        ///隐藏键盘
        fun hideKeyboard(text: EditText){
            Log.d("TAG1","closeKeyBord")
            text.isFocusable = false
            text.isFocusableInTouchMode = false
            val inputManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(text.windowToken, 0)
        }
    }
}
