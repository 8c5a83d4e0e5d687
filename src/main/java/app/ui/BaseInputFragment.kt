/*
 * Base fragment that runs loadContent once per view lifetime and offers small helpers for toasts,
 * loading dialogs, starting activities and the soft keyboard. onCreate hands the arguments bundle
 * to onArgumentsReceived. onResume calls loadContent only while loaded is false, and onDestroyView
 * clears the flag so a recreated view loads again. The lifecycle overrides are final, so
 * subclasses hook in through the two open methods.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import android.app.Activity
import android.content.Intent
import com.pelnemex.common.safe.MD5
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.mvvmframework.BaseActivity

abstract class BaseInputFragment : Fragment() {

    /**
     * True from the first onResume after a view is created until that view is destroyed, so
     * resuming again on the same view does not reload.
     */
    private var loaded: Boolean = false

    protected open fun onArgumentsReceived(args: Bundle?) {
        // optional override, to take arguments, passed to a fragment.
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onArgumentsReceived(arguments)
    }

    abstract fun loadContent()

    @CallSuper
    final override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    final override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadContent()
        }
    }

    /** Set by the pages before a request or a dialog; nothing in the tree reads it. */
    var keepLastFragments = 0
    fun showToast(resId: Int) = ToastUtil.showSafe(context, resId)
    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    fun showLoading() = (activity as? BaseActivity)?.showLoadingDialog("", false)
    fun hideLoading() = (activity as? BaseActivity)?.hideLoadingDialog()
    /** The lower-case hex MD5 of this text. */
    fun String.digested() = MD5.getMD5(this)
    /**
     * T is reified so the Intent can target T::class.java, and init fills in the Intent before it
     * is launched.
     */
    inline fun <reified T : Activity> startActivity(init: Intent.() -> Unit) = startActivity(Intent(requireContext(), T::class.java).apply(init))

    ///打开键盘
    fun showKeyboard(text: EditText) {
        Log.d("TAG1","openKeyBord")
       val inputManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The field is made focusable and given focus before showSoftInput is called with it.
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.requestFocus()
        text.findFocus()
        inputManager.showSoftInput(text, 0)
    }

    companion object {
        ///隐藏键盘
        fun hideKeyboard(text: EditText){
            Log.d("TAG1","closeKeyBord")
            // Turns focusability off again, undoing what showKeyboard switched on, and then hides
            // the keyboard through the field's window token.
            text.isFocusable = false
            text.isFocusableInTouchMode = false
            val inputManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(text.windowToken, 0)
        }
    }
}
