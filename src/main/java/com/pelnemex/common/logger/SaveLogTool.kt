package com.pelnemex.common.logger

import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Prints each log line through android.util.Log when [isPrint] is set, and appends it with a time
 * stamp to the file at [path] when [isSave] is set.
 */
class SaveLogTool(private val path: String?, private val isPrint: Boolean, private val isSave: Boolean) {
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    fun log(priority: Int, tag: String, msg: String?) {
        val text = msg ?: "null"
        if (isPrint) {
            Log.println(priority, tag, text)
        }
        if (isSave && path != null) {
            val level = when (priority) {
                Log.ERROR -> "E"
                Log.INFO -> "I"
                else -> "D"
            }
            synchronized(this) {
                try {
                    FileWriter(File(path), true).use {
                        it.write("${format.format(Date())} $level/$tag: $text\n")
                    }
                } catch (e: Exception) {
                    Log.e(tag, "save log failed: ${e.message}")
                }
            }
        }
    }
}
