/*
 * One shared instance, taken from getInstance, becomes the default uncaught-exception handler once
 * init runs. setAppType and setBuildDate may be called before or after init; whatever they hold
 * when a crash comes is written. On a crash the handler appends one entry to the file at logPath,
 * then passes the exception to the handler that was the default before init.
 */
package com.pelnemex.common.business.crasherror

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes uncaught exceptions, with the app and device details, to a crash log file, then hands
 * them on to the handler that was installed before.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var appType: String = ""
    private var buildDate: String = ""
    private var logPath: String? = null
    private var context: Context? = null
    private var previous: Thread.UncaughtExceptionHandler? = null

    fun setAppType(appType: String?) {
        this.appType = appType ?: ""
    }

    fun setBuildDate(buildDate: String?) {
        this.buildDate = buildDate ?: ""
    }

    fun init(context: Context, logPath: String) {
        this.context = context.applicationContext
        this.logPath = logPath
        // The identity check stops a repeated init from recording this handler as its own
        // predecessor, which would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() !== this) {
            previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val ctx = context
            // Any null in the chain leaves version as null, which is written as the text null.
            val version = ctx?.packageManager?.getPackageInfo(ctx.packageName, 0)?.versionName
            logPath?.let {
                // FileWriter opened with append true adds each crash after the earlier entries
                // instead of overwriting the file.
                FileWriter(File(it), true).use { w ->
                    w.write(
                        "${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())} " +
                            "version=$version, appType=$appType, buildDate=$buildDate, " +
                            "device=${Build.BRAND} ${Build.MODEL}, android=${Build.VERSION.RELEASE}, thread=${thread.name}\n" +
                            Log.getStackTraceString(throwable) + "\n"
                    )
                }
            }
        } catch (e: Exception) {
            // A failed write is only printed, so the exception still reaches the previous handler.
            e.printStackTrace()
        }
        // If no handler was set before init, nothing more happens after the write.
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        private val instance = CrashHandler()

        @JvmStatic
        fun getInstance(): CrashHandler = instance
    }
}
