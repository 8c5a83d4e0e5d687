/*
 * Generic base activity that finds its ViewBinding class from its own type argument, inflates it
 * by reflection, and makes the binding's root the content view. onCreate runs in a fixed order:
 * BaseActivity's intent handling, status bar setup, inflation, and then initViewModel, initView
 * and initData. If inflation fails, the activity finishes before any of these hooks run. Status
 * bar behaviour is set by overriding isFitSystem, isStatusBarTranslucent, isStatusBarDark and
 * initStatusBar.
 */
package com.pelnemex.mvvmframework

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.prefs.DeviceUtils
import statusbar.StatusBarHelper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {

    lateinit var viewBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()

        // 沿继承链向上查找带泛型参数的父类，取第一个泛型参数作为 ViewBinding 类
        var superclass = javaClass.genericSuperclass
        var parameterizedType = superclass as? ParameterizedType
        while (parameterizedType == null) {
            superclass = (superclass as Class<*>).genericSuperclass
            parameterizedType = superclass as? ParameterizedType
        }
        val bindingClass = parameterizedType.actualTypeArguments.getOrNull(0) as Class<*>?
        var t: T? = null
        try {
            // 调用 ViewBinding 的静态 inflate(LayoutInflater) 方法
            val method = bindingClass?.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // inflate is static on generated bindings, so the receiver passed to invoke is null.
            t = method?.invoke(null, layoutInflater) as T
            setContentView(t.root)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // t is also null when there is no binding class or no inflate method, so the activity
        // closes without calling the init hooks.
        if (t == null) {
            finish()
            return
        }

        // viewBinding is lateinit and is assigned only on success, so all three hooks can read it.
        viewBinding = t

        initViewModel()
        initView()
        initData()
    }

    abstract fun initViewModel()

    abstract fun initView()

    abstract fun initData()

    /**
     * initView and initData run again on the existing binding after initVariables has handled the
     * new intent, so they must be safe to call more than once.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initView()
        initData()
    }

    open fun isFitSystem(): Boolean {
        return false
    }
    open fun initStatusBar() {
    }
    open fun setStatusBar() {
        val isFitSystem = isFitSystem()

        // This runs before setContentView, so it only affects a child that is already in the
        // content frame at this point.
        val mContentView = this.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        val childCount = mContentView.childCount
        if (childCount > 0) {
            val mChildView = mContentView.getChildAt(0) as ViewGroup?
            if (mChildView != null) {
                mChildView.fitsSystemWindows = isFitSystem
            }
        }

        if (isStatusBarTranslucent()) {
            val window = window
            // The layout extends under the status bar, and the bar background is made transparent.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        var success = false
        val isDarkMode: Boolean = isStatusBarDark()
        // From Android 6.0 on, StatusBarHelper sets the style directly. Older versions fall back
        // to ROM-specific helpers chosen by DeviceUtils.isRomType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android6.0
            if (isDarkMode) StatusBarHelper.setDarkStatusBar(this) else StatusBarHelper.setLightStatusBar(this)
            success = true
        } else if (DeviceUtils.isRomType("MIUI")) {
            StatusBarHelper.setMiuiStatusBarDarkMode(this, isDarkMode)
            success = true
        } else if (DeviceUtils.isRomType("FLYME")) {
            StatusBarHelper.setMeizuStatusBarDarkMode(this, isDarkMode)
            success = true
        }

        if (!success) {
            // When no helper applied, the status bar is tinted black at alpha 85 of 255, about one
            // third opaque.
            window.statusBarColor = Color.argb(85, 0, 0, 0)
        }
        // This runs last, so overrides can adjust whatever the defaults above set.
        initStatusBar()
    }

    /**
     * With the default true, setDarkStatusBar is chosen on Android 6.0 and later, and the ROM
     * helpers receive true.
     */
    open fun isStatusBarDark(): Boolean {
        return true
    }

    open fun isStatusBarTranslucent(): Boolean {
        return false
    }
}
