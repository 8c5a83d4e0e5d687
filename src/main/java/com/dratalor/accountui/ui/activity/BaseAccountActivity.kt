/*
 * Shared base for account screens that sets the orientation, delays the loading dialog, and builds
 * it. Orientation is chosen before super.onCreate. showLoadingDialog and hideLoadingDialog share
 * one pending runnable, so a dialog shows only if no hide comes within one second of the latest
 * show.
 */
package com.dratalor.accountui.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import dialog.LoadingDialog
import app.loading.InputCallback
import app.ui.observer.AppContext
import com.pelnemex.account.base.R
import com.pelnemex.mvvmframework.BaseViewBindingActivity

abstract class BaseAccountActivity <T : ViewBinding> : BaseViewBindingActivity<T>() {
    /**
     * The pending delayed show. Only the one from the most recent call is kept.
     */
    private var runnable: Runnable? = null

    /**
     * Bound to the main looper, so the delayed dialog is shown on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        true
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tablets rotate freely unless the app forces portrait; phones are always portrait. This
        // is set before super.onCreate.
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet) && !AppContext.instance.forcePortrait) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The dialog appears only after 1 s, so work that finishes sooner never shows it. The Runnable
     * is rebuilt on each call, so it carries the latest call's msg and flags.
     */
    override fun showLoadingDialog(msg: String?, cancel: Boolean, showCancel: Boolean) {
        runnable?.let {
            // Cancels any earlier pending show. Repeated calls therefore produce one dialog, one
            // second after the last call.
            handler.removeCallbacks(it)
        }
        runnable = Runnable { super.showLoadingDialog(msg, cancel, showCancel) }
        handler.postDelayed(runnable!!, 1000)
    }

    override fun hideLoadingDialog() {
        super.hideLoadingDialog()
        // A show followed by a hide within one second never displays anything.
        runnable?.let {
            handler.removeCallbacks(it)
        }
    }

    override fun initLoadingDialog(message: String?, cancelEnable: Boolean, showCancel: Boolean): InputCallback {
        return LoadingDialog(this).apply {
            binding.tv.apply {
                // Null or empty message hides the text. Without showCancel, the divider goes
                // INVISIBLE and keeps its space, while the cancel button goes GONE.
                visibility = if (!TextUtils.isEmpty(message)) View.VISIBLE else View.GONE
                text = message
            }
            binding.progressBar.visibility = View.VISIBLE
            binding.vDivider.visibility = if (showCancel) View.VISIBLE else View.INVISIBLE
            binding.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        }
    }
}
