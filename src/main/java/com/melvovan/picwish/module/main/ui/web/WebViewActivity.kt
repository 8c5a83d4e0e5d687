/*
 * Shows a web page from intent extras inside a WebPageHelper and ties that page's WebView to the
 * activity's pause, resume and destroy. The hardware back key and the toolbar back button both go
 * through one KeyHandler, which is created on first use and kept on the helper. When the page asks
 * for a file, the activity keeps the page's callback and opens a PhotoWallFragment once permission
 * is granted. The callback is answered with the captured image, or with null if the picker's view
 * is destroyed before anything was chosen; filePathCallback and fileChosen carry that shared
 * state.
 */
package com.melvovan.picwish.module.main.ui.web

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import attach.WeChatAttachListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.utils.shell.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.ActivityWebViewBinding
import keyevent.KeyHandler
import photo.picker.PhotoWallCallback
import photo.picker.PhotoWallFragment
import bg.CommonUtils.Companion.requestPermissions as checkReadFilePermission
import bg.CommonUtils.Companion.finishWithTransition
import webpage.BackInterceptor
import webpage.DefaultMediaHandler
import webpage.FileChooserClient
import webpage.WebPageHelper
import app.webview.ActivityUrlClient
import webview.WebViewLayoutListener

@Route(path = "/main/WebViewActivity")
class WebViewActivity : BaseActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate), PhotoWallCallback {
    private var state = 0
    /**
     * The page's pending file request, stored in onShowFileChooser and answered later by
     * onImageCaptured or by the fragment destroy callback in initView.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Records whether the current request was already answered with an image. It is reset to false
     * each time the picker is shown, so the destroy callback sends null only when nothing was
     * picked.
     */
    private var fileChosen = false
    /**
     * Read from the extras with a default of true, and stays true when the intent carries no
     * extras at all.
     */
    var disableWebLink = true

    /**
     * Null when the intent has no extras, which is why every lifecycle override checks it before
     * touching the WebView.
     */
    private var webContainer: WebPageHelper? = null

    override fun onImagesSelected(
        fragment: PhotoWallFragment,
        photos: ArrayList<Uri>
    ) {
        //do nothing
    }

    /**
     * Replies with a one-element array holding the captured URI.
     */
    override fun onImageCaptured(dialog: BottomSheetDialogFragment, imageUri: Uri) {
        filePathCallback?.onReceiveValue(arrayOf(imageUri))
        // Set before the dismiss so the fragment destroy callback registered in initView sees the
        // choice and does not also reply with null.
        fileChosen = true
        dialog.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        val lifeCycle = webContainer?.lifeCycle
        if (lifeCycle != null) {
            lifeCycle.webView?.resumeTimers()
            val webView = lifeCycle.webView
            // The WebView is only torn down on the main thread
            if (webView != null && Looper.myLooper() == Looper.getMainLooper()) {
                // Teardown order: the page is replaced and loading stopped, pending handler
                // messages are dropped, and the view is detached from its parent. The clients are
                // then swapped so no callbacks reach this activity, and only after that is
                // destroy() called.
                webView.loadUrl("about:blank")
                webView.stopLoading()
                if (webView.handler != null) {
                    webView.handler.removeCallbacksAndMessages(null)
                }
                webView.removeAllViews()
                val parent = webView.parent as ViewGroup?
                parent?.removeView(webView)
                webView.webChromeClient = null
                webView.setWebViewClient(android.webkit.WebViewClient())
                webView.tag = null
                webView.clearHistory()
                webView.destroy()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The KeyHandler is built on the first key press and cached on the helper, so later
        // presses reuse the same handler and interceptor.
        webContainer?.let { helper ->
            if (helper.eventHandler == null) {
                val webView = helper.webCreator.webView
                // The media handler doubles as back interceptor when it supports it
                var interceptor = helper.interceptor
                if (interceptor == null) {
                    val mediaHandler = helper.mediaHandler
                    if (mediaHandler is DefaultMediaHandler) {
                        interceptor = mediaHandler as BackInterceptor
                        helper.interceptor = interceptor
                    }
                }
                helper.eventHandler = KeyHandler(webView, interceptor)
            }
            val eventHandler = helper.eventHandler
            // Only the back key is offered to the page; any other key, or a back press the page
            // does not consume, falls through to the default activity handling.
            val handled = if (keyCode == KeyEvent.KEYCODE_BACK) eventHandler.back() else false
            if (handled) {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        val lifeCycle = webContainer?.lifeCycle
        if (lifeCycle != null) {
            val webView = lifeCycle.webView
            if (webView != null) {
                webView.onPause()
                // pauseTimers and resumeTimers act on JavaScript timers for every WebView in the
                // process, not just this one.
                lifeCycle.webView.pauseTimers()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val lifeCycle = webContainer?.lifeCycle
        if (lifeCycle != null) {
            val webView = lifeCycle.webView
            if (webView != null) {
                webView.onResume()
                lifeCycle.webView.resumeTimers()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent?.extras
        if (bundle != null) {
            disableWebLink = bundle.getBoolean("key_disable_web_link", true)
            binding.titleTv.text = bundle.getString("key_web_title")
            val url = bundle.getString("key_web_url")
            // The helper is configured here, before the launcher builds it; errors show the
            // module's error layout, and indicatorId -1 is passed as the progress indicator
            // setting.
            val builder = WebPageHelper.Builder(this)
            builder.parent = binding.rootView
            builder.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            builder.errorColor = ContextCompat.getColor(this, com.melvovan.picwish.lib.base.R.color.colorPrimary)
            builder.errorStyle = 2
            builder.chromeClient = chromeClient
            builder.webClient = ActivityUrlClient(this)
            builder.errorRes = R.layout.layout_web_error
            builder.indicatorId = -1
            builder.checkMode = WebPageHelper.CheckMode.STRICT_CHECK
            builder.loadingStyle = 1
            builder.interceptUnknownUrl = true
            val launcher = WebPageHelper.Launcher(WebPageHelper(builder))
            launcher.ready()
            if (!launcher.isReady) {
                launcher.ready()
            }
            val helper = launcher.helper
            val urlLoader = helper.urlLoader
            val headerStore = urlLoader.headerStore
            // Extra headers are kept per origin (scheme + authority)
            val origin = if (TextUtils.isEmpty(url)) {
                url
            } else {
                val uri = Uri.parse(url)
                uri.scheme + "://" + uri.authority
            }
            val headerMap: MutableMap<String, String>?
            if (headerStore.headers[origin] == null) {
                headerMap = ArrayMap()
                headerStore.headers[origin] = headerMap
            } else {
                headerMap = headerStore.headers[origin]
            }
            urlLoader.loadUrl(url, headerMap)
            // The loading indicator is shown only when there is a URL to load.
            if (!TextUtils.isEmpty(url)) {
                val indicatorHolder = helper.indicatorHolder
                if (indicatorHolder != null) {
                    indicatorHolder.indicator?.show()
                }
            }
            helper.settings.webSettings.savePassword = false
            webContainer = helper
        }

        binding.backIv.setOnClickListener(ClickDispatcher(10, this))

        val decorView = window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(
            WebViewLayoutListener(
                decorView,
                this,
                findViewById(R.id.rootView)
            )
        )
        supportFragmentManager.addFragmentOnAttachListener(
            WeChatAttachListener(
                this,
                1
            )
        )
        // The false argument limits the callback to fragments directly under
        // supportFragmentManager, not their child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(
                    fm: FragmentManager, f: Fragment
                ) {
                    if (f is PhotoWallFragment) {
                        try {
                            // Any exception thrown while replying is caught and printed, so
                            // closing the picker never crashes the activity.
                            if (!fileChosen) filePathCallback?.onReceiveValue(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }, false
        )
    }

    private val chromeClient: FileChooserClient = object : FileChooserClient() {
        // Returning true tells the WebView the app has taken over the request and will answer
        // filePathCallback itself. The picker opens only inside the permission callback.
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            this@WebViewActivity.filePathCallback = filePathCallback
            this@WebViewActivity.checkReadFilePermission(listOf("android.permission.WRITE_EXTERNAL_STORAGE")) {
                PhotoWallFragment.Builder.newInstance(false)
                    .show(supportFragmentManager, "")
                fileChosen = false
            }
            return true
        }
    }

    /**
     * Mirrors the back path of onKeyDown and builds the same cached KeyHandler if none exists yet.
     * When the page does not consume the back step, or there is no helper, the activity finishes
     * with its transition.
     */
    override fun goBack() {
        val helper = webContainer
        val handled = if (helper != null) {
            var eventHandler = helper.eventHandler
            if (eventHandler == null) {
                val webView = helper.webCreator.webView
                var interceptor = helper.interceptor
                if (interceptor == null) {
                    val mediaHandler = helper.mediaHandler
                    if (mediaHandler is DefaultMediaHandler) {
                        interceptor = mediaHandler as BackInterceptor
                        helper.interceptor = interceptor
                    }
                }
                eventHandler = KeyHandler(webView, interceptor)
                helper.eventHandler = eventHandler
            }
            eventHandler.back()
        } else {
            false
        }
        if (!handled) {
            finishWithTransition()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
