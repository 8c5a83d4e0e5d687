/*
 * Base activity that manages one loading dialog, passes each incoming intent to initVariables and
 * builds view models from an application-wide factory. The dialog reference is created on demand
 * in showLoadingDialog, reused while it is still set, and cleared by hideLoadingDialog and
 * onDestroy, so the next show builds a new dialog with new text. vm returns null until
 * MVVMApplication.instance has been set.
 */
package com.pelnemex.mvvmframework

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.loading.ActionSheet
import app.loading.InputCallback
import app.loading.LoadingDialog
import ui.viewmodel.BaseViewModel

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Null means the next showLoadingDialog call builds a new dialog through initLoadingDialog.
     */
    private var loadingDialog: InputCallback? = null

    /**
     * 修改LoadingDialog中的展示的文字
     */
    fun changeLoadingDialogProgress(progress: String) {
        loadingDialog?.onInput(progress)
    }

    open fun showLoadingDialog(text: String?, loading: Boolean, showCancel: Boolean = false) {
        if (isFinishing || isDestroyed) {
            return
        }

        // A dialog that reports it is loading is left as is, so repeated calls neither re-show it
        // nor change its text; use changeLoadingDialogProgress for that.
        if (loadingDialog?.isLoading() == true) {
            return
        }

        // The text and showCancel arguments only take effect here; when an existing dialog is
        // reused they are ignored.
        if (loadingDialog == null) {
            loadingDialog = initLoadingDialog(text, loading, showCancel)
        }
        loadingDialog?.setLoading(loading)
        loadingDialog?.showLoading()
    }

    open fun onCancelDialog() {

    }

    /**
     * Subclasses may override this to supply another InputCallback. By default a null or empty
     * text becomes "" and hides the text view.
     */
    open fun initLoadingDialog(
        text: String?,
        loading: Boolean,
        showCancel: Boolean
    ): InputCallback {
        val mDialog = LoadingDialog(this)
        val tip = text ?: "";
        mDialog.binding.tv.visibility = if (TextUtils.isEmpty(tip)) View.GONE else View.VISIBLE
        mDialog.binding.tv.text = tip
        mDialog.binding.progressBar.visibility = View.VISIBLE
        mDialog.binding.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        mDialog.binding.tvContent.visibility = View.GONE
        mDialog.callback = object :
            ActionSheet.CancelListener {
            // Cancel is routed to onCancelDialog, which does nothing unless a subclass overrides
            // it.
            override fun onCancel() {
                onCancelDialog()
            }
        }
        return mDialog
    }

    open fun hideLoadingDialog() {
        if (isFinishing || isDestroyed) {
            return
        }

        // refresh is called before the reference is dropped, so the next show starts from a fresh
        // dialog.
        loadingDialog?.refresh()
        loadingDialog = null
    }

    open fun initVariables(intent: Intent) {

    }

    /**
     * The provider keeps view models in the owner's ViewModelStore, so the same owner and class
     * give back the same instance.
     */
    fun <T : BaseViewModel> vm(owner: ViewModelStoreOwner, vmClass: Class<T>): T? {
        val factory = vmFactory() ?: return null
        return ViewModelProvider(owner, factory).get(vmClass)
    }

    fun vmFactory(): ViewModelProvider.Factory? {
        val application = MVVMApplication.instance ?: return null
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so subclasses can read intent data before any view or
        // restored state exists.
        if (intent != null) {
            initVariables(intent)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        hideLoadingDialog()
        // hideLoadingDialog returns early when isFinishing is true, so these lines repeat its work
        // to make sure the dialog is released either way.
        loadingDialog?.refresh()
        loadingDialog = null
        super.onDestroy()
    }

    /**
     * setIntent is not called, so getIntent still returns the old intent; only initVariables sees
     * the new one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            initVariables(intent)
        }
    }

    /**
     * 开启软键盘
     */
    fun openKeyBord(mEditText: EditText) {
        Log.d("TAG", "openKeyBord")
        val inputManager = mEditText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager;
        inputManager.showSoftInput(mEditText, 0);
    }


    /**
     * 关闭软键盘
     */
    fun closeKeyBord() {
        Log.d("TAG", "closeKeyBord")
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The focused view's window token is used when one exists, and the decor view's token
        // otherwise, so hiding still works when nothing has focus.
        val token = if (currentFocus != null && currentFocus!!.windowToken != null) {
            currentFocus!!.windowToken
        } else {
            window.decorView.windowToken
        }
        imm.hideSoftInputFromWindow(token, 0)
    }
}
