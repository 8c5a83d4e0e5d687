/*
 * Reads and writes booleans and strings in one private preferences file, fetched again from the
 * context on each call. Writes use apply, so they show in memory at once and reach disk later.
 */
package com.pelnemex.common

import android.content.Context

/**
 * Values kept in the app's shared preferences file "sp_utils".
 */
object SpUtils {
    private const val NAME = "sp_utils"

    private fun prefs(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        // A null value removes the key, because putString with null acts as remove.
        prefs(context).edit().putString(key, value).apply()
    }
}
