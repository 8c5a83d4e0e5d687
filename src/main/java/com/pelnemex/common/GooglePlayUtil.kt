/*
 * Checks whether a package is installed by asking PackageManager for its info;
 * NameNotFoundException means it is absent.
 */
package com.pelnemex.common

import android.content.Context
import android.content.pm.PackageManager

object GooglePlayUtil {
    /** True when the package [packageName] is installed. */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
