package com.pelnemex.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsChecker {
    /** True when any of [permissions] is not granted. */
    @JvmStatic
    fun lacksPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }

    /** The permissions not granted yet, or null when none is missing. */
    @JvmStatic
    fun getLackPermission(context: Context, permissions: Array<String>?): Array<String>? =
        permissions?.filter { lacksPermissions(context, it) }?.takeIf { it.isNotEmpty() }?.toTypedArray()

    @JvmStatic
    fun hasAllPermissionsGranted(grantResults: IntArray): Boolean =
        grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
