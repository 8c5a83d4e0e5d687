package com.pelnemex.common.storage

import android.content.Context
import java.io.File

/**
 * The app's storage folders: app-specific external storage where mounted, else internal storage.
 */
object StoragePath {
    @JvmStatic
    fun getCacheDirectory(context: Context): File = (context.externalCacheDir ?: context.cacheDir).also { it.mkdirs() }

    /** The folder [name] under the app's files directory, created when missing. */
    @JvmStatic
    fun getIndividualFilesDirectory(context: Context, name: String): File =
        (context.getExternalFilesDir(name) ?: File(context.filesDir, name)).also { it.mkdirs() }

    /** A line naming the folders in use, for the start-up log. */
    @JvmStatic
    fun getInitStorageLog(context: Context): String =
        "storage: files=${context.filesDir.absolutePath}, cache=${getCacheDirectory(context).absolutePath}, " +
            "external files=${context.getExternalFilesDir(null)?.absolutePath}"
}
