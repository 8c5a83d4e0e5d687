/*
 * Reads and writes boolean and long values in named SharedPreferences files through one shared
 * instance from getInstance. Each put applies its edit, so it returns before the value reaches
 * disk.
 */
package com.pelnemex.common.storage

import android.content.Context
import com.pelnemex.common.CommonApplication

/**
 * Values in named SharedPreferences files of the application.
 */
class PreferenceUtil private constructor() {
    private fun prefs(file: String) = CommonApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE)

    fun getBoolean(file: String, key: String, defValue: Boolean): Boolean = prefs(file).getBoolean(key, defValue)

    fun putBoolean(file: String, key: String, value: Boolean) = prefs(file).edit().putBoolean(key, value).apply()

    fun getLong(file: String, key: String, defValue: Long): Long = prefs(file).getLong(key, defValue)

    fun putLong(file: String, key: String, value: Long) = prefs(file).edit().putLong(key, value).apply()

    companion object {
        // Built once when the companion loads; the private constructor keeps this the only
        // instance.
        private val instance = PreferenceUtil()

        @JvmStatic
        fun getInstance(): PreferenceUtil = instance
    }
}
