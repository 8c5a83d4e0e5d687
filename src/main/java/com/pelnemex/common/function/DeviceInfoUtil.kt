package com.pelnemex.common.function

import android.content.Context
import android.content.pm.PackageManager

/**
 * Install facts: the distribution channel and the screen resolution.
 */
object DeviceInfoUtil {
    /** The channel named by the manifest meta-data "channel", or null. */
    @JvmStatic
    fun getAppChannel(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("channel")?.toString()
    } catch (e: Exception) {
        null
    }

    /** The screen size in pixels, as "width*height". */
    @JvmStatic
    fun getDeviceResolution(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels}*${metrics.heightPixels}"
    }
}
