package com.pelnemex.common.storage

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

object MediaUtil {
    /**
     * Asks the media scanner to index [paths] in the background; with [broadcast] the legacy
     * scan-file broadcast is sent for each path as well.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun scanFileAsync(context: Context, paths: Array<String>, broadcast: Boolean) {
        MediaScannerConnection.scanFile(context.applicationContext, paths, null, null)
        if (broadcast) {
            paths.forEach {
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(it))))
            }
        }
    }
}
