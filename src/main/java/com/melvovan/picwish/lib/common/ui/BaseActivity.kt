/*
 * Base activity whose subclasses supply a binding inflater and fill in the setup hooks. The final
 * onCreate always runs in the same order: system bar setup, platform creation, the content view
 * from the lazily inflated binding, initView, then initEvents. After those, it registers the
 * back-press callback and the fragment-attach listener. The toolbar home item and the default
 * goBack both end in finishWithTransition.
 */
package com.melvovan.picwish.lib.common.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import bg.CommonUtils.Companion.finishWithTransition
import ui.base.BackPressCallback

abstract class BaseActivity<V : ViewDataBinding>(private val bindingInflater: (LayoutInflater) -> V) :
    AppCompatActivity() {

    /**
     * Read from the runtime class, so it holds the concrete subclass name rather than
     * BaseActivity.
     */
    val simpleName = this::class.java.simpleName
    /**
     * First accessed by setContentView in onCreate, after super.onCreate, so layoutInflater is
     * ready when the inflater runs.
     */
    val binding by lazy {
        bindingInflater.invoke(layoutInflater)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so window flags and bar colors are in place before any
        // content is attached.
        configureSystemBars()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        initView(savedInstanceState)
        initEvents()

        @Suppress("UNCHECKED_CAST")
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this as BaseActivity<ViewDataBinding>))
        supportFragmentManager.addFragmentOnAttachListener { _, fragment -> onFragmentAttached(fragment) }
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finishWithTransition()
            }
        }

        // After finishing on the home item, the method still returns the platform's result.
        return super.onOptionsItemSelected(item)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initEvents() {}

    open fun onFragmentAttached(fragment: Fragment) {

    }

    open fun goBack() {
        finishWithTransition()
    }

    open fun configureSystemBars() {
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The light status bar flag exists only from API 23, so older versions get just the
            // layout flags; both let content draw beneath the transparent status bar.
            decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            statusBarColor = DEFAULT_FLAGS
            navigationBarColor = Color.BLACK
        }
    }

    companion object {
        const val DEFAULT_FLAGS = Color.TRANSPARENT
    }
}
