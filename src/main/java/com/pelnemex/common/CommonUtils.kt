/*
 * Top-level helpers for defaulting null Booleans, dp and pixel conversion, screen metrics and
 * starting activities. The size and metric helpers read the context held by CommonApplication, so
 * they need it set up before they are called.
 */
package com.pelnemex.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 处理传参为空时的情况
 * @return Boolean
 */
fun Boolean?.isTrue(defValue: Boolean = false): Boolean {
    return this ?: defValue
}

/**
 * 把dp px化
 */
fun Number.dp2px(): Int = dip2px(this.toFloat())
/**
 * A distinct JVM name keeps this from clashing with the extension above, which also compiles to a
 * static method taking Number.
 */
@JvmName("dp2pxOf")
fun dp2px(value: Number): Int = value.dp2px()

fun dip2px(dpValue: Float): Int {
    val scale = CommonApplication.getContext().resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
    // 27.5+0.5 = 28 px.
    return (dpValue * scale + 0.5f).toInt()
}

fun Number.px2dp(): Int = px2dip(this.toFloat())
@JvmName("px2dpOf")
fun px2dp(value: Number): Int = value.px2dp()

fun px2dip(pxValue: Float): Int {
    val scale = CommonApplication.getContext().resources.displayMetrics.density
    // Same rounding in reverse: 28 px at density 2.75 gives about 10.18, plus 0.5, truncated to
    // 10.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 得到手机分辨率
 */
private fun getPhoneDisplayMetrics(): DisplayMetrics {
    val dm = DisplayMetrics()
    val windowManager = CommonApplication.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Real metrics cover the whole display, including the areas taken by system bars.
    windowManager.defaultDisplay.getRealMetrics(dm)
    return dm
}

fun getScreenWidth(): Int = getPhoneDisplayMetrics().widthPixels

fun getScreenHeight(): Int = getPhoneDisplayMetrics().heightPixels

fun getScreenDpi(): Int = getPhoneDisplayMetrics().densityDpi


/**
 * 安全界面跳转
 * @param context Context?
 * @param cls Class<*>
 */
fun Context?.safeStartActivity(cls: Class<*>) {
    val context = this
    // A null receiver starts nothing.
    context?.also {
        val intent = Intent(context, cls)
        context.safeStartActivity(intent)
    }
}

/**
 * 安全界面跳转
 * @param context Context?
 * @param intent Intent
 */
fun Context?.safeStartActivity(intent: Intent) {
    val context = this
    context?.also {
        // A non-Activity context needs NEW_TASK to start an activity, and the flag is added to the
        // caller's own intent.
        if ((context is Activity).not()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
