/*
 * Gathers the app's Logs folder and the given images and packs them into one zip file in the cache
 * directory. It then submits the contact, the message and the zip path through FeedbackApi. When
 * VIP info is available, the account details are appended to the message. The submitFeedback
 * result is returned as is, and FeedbackUploadCallback counts only a true Boolean as success.
 */
package feedback

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.context.AppContext
import app.user.UserManager
import com.pelnemex.common.safe.MD5
import com.pelnemex.common.storage.StoragePath
import com.melvovan.picwish.data.ImageBean
import feedback2.FeedbackApi
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipOutputStream
import util.FileZip

class FeedbackUploadTask(
    private val images: List<ImageBean>,
    private val context: Context,
    private val contact: String,
    private val message: String
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        val filesUri =
            images.map { it.imageUri }.toTypedArray()

        val logFilesPath = mutableListOf<String>()
        // This shadows the constructor's context: the log path comes from the application context,
        // while FeedbackApi below is built with the constructor's context.
        val context = AppContext.provider.instance.appContext
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        val logsPath = context.getExternalFilesDir(null)?.absolutePath ?: context.filesDir.absolutePath
        val logsDir = File("${logsPath}${File.separator}Logs")
        // Only the directory path is recorded; FileZip.zipFilePaths is given the folder itself.
        if (logsDir.exists()){
            logFilesPath.add(logsDir.absolutePath)
        }

        val feedbackApi = FeedbackApi(this.context)
        val userInfo = UserManager.getInstance().getVipInfo()
        // Append the account details of a signed-in user to the message
        val content = userInfo?.let {
            StringBuilder(message)
                .append("\n\nNickname = ${it.nickName}")
                .append("\nTelephone = ${it.telephone}")
                .append("\nEmail = ${it.email}")
                .append("\nUID = ${it.userId}")
                .toString()
        }?: message

        val zipFileList: ArrayList<String> = arrayListOf()
        // If there are no logs and no images, no zip is built and submitFeedback gets an empty
        // list.
        if (logFilesPath.isNotEmpty() || filesUri.isNotEmpty()) {
            // The MD5 of a random UUID gives a practically unique 32-hex-character file name, so
            // separate uploads do not overwrite each other's zip.
            val fullPath = StoragePath.getCacheDirectory(feedbackApi.context).absolutePath + File.separator + MD5.getMD5(
                UUID.randomUUID().toString()
            ) + ".zip"
            val zipContext = feedbackApi.context
            val filePaths = logFilesPath.toTypedArray()
            // Pack the log folders and the attached images into one zip file
            if (TextUtils.isEmpty(fullPath)) {
                Log.e("FileZip", "zipFile is null!")
            } else if (filePaths.isEmpty() && filesUri.isEmpty()) {
                Log.e("FileZip", "zipFiles filePaths or fileUris is null.")
            } else {
                var zipOutputStream: ZipOutputStream? = null
                try {
                    File(fullPath).createNewFile()
                    zipOutputStream = ZipOutputStream(BufferedOutputStream(FileOutputStream(fullPath)))
                    FileZip.zipFilePaths(filePaths, zipOutputStream)
                    FileZip.zipFileUris(zipContext, filesUri, zipOutputStream)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("FileZip", "ZipException zipFiles" + e.message)
                    val zipFile = File(fullPath)
                    if (zipFile.exists()) {
                        zipFile.delete()
                    }
                } finally {
                    // Closing in finally flushes the buffered stream and finishes the zip on both
                    // paths; an error on close is only printed.
                    try {
                        zipOutputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            zipFileList.add(fullPath)
        }

        val isSuccess = feedbackApi.submitFeedback(contact, content, zipFileList, false)
        return isSuccess
    }
}
