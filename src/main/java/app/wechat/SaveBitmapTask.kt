/*
 * Writes a bundled bitmap drawable as PNG to the shared DCIM folder and returns its Uri, or null
 * when saving fails. It is invoked as a function (it implements () -> Uri?). On Android Q and
 * later it inserts a MediaStore row and writes through the resolver's stream. On older versions it
 * writes a File directly and asks for a media scan.
 */
package app.wechat

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.pelnemex.common.storage.MediaUtil
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.ui.setting.WechatGroupActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

internal class SaveBitmapTask(
    private val activity: WechatGroupActivity,
) : () -> Uri? {
    override fun invoke(): Uri? {
        // The cast happens outside the try, so a drawable that is not a BitmapDrawable throws to
        // the caller instead of producing null.
        val drawable = ResourcesCompat.getDrawable(
            activity.resources,
            R.drawable.img_wechat_group,
            null
        ) as BitmapDrawable
        val bitmap = drawable.bitmap

        val context: Context = activity
        // The stream is declared outside the try so that the finally block can close it whichever
        // branch opened it.
        var fileOutputStream: OutputStream? = null
        try {
            val imageUri: Uri?
            var file: File? = null
            imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentResolver = context.contentResolver
                val values = ContentValues()
                values.put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    "wechat_group_qr_code.png"
                )
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                // A null insert result becomes an IOException, which the catch below logs before
                // the method returns null.
                contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )?.also {
                    fileOutputStream = contentResolver.openOutputStream(it)
                } ?: throw IOException("Failed insert image")
            } else {
                val dcimImagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                )
                val path = dcimImagesDir?.absolutePath ?: ""
                file = File(path, "wechat_group_qr_code.png")
                file.parentFile?.let {
                    if (!it.exists()) {
                        // mkdir creates only the last directory level, not any missing parents.
                        it.mkdir()
                    }
                }
                fileOutputStream = FileOutputStream(file)
                Uri.fromFile(file)
            }
            // openOutputStream can yield null; this turns that case into an exception that is
            // logged, so the method returns null.
            val fos = fileOutputStream ?: throw IllegalStateException("File output stream is null.")
            // The quality value has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            // file is set only on the pre-Q branch, so only direct file writes get scanned.
            file?.also {
                MediaUtil.scanFileAsync(context, arrayOf(it.path), false)
            }

            // The finally block still closes the stream after this return.
            return imageUri
        } catch (e: Exception) {
            Log.e("BitmapUtils", "Save bitmap fail: " + e.message)
        } finally {
            fileOutputStream?.close()
        }
        return null
    }
}
