package util

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Writes files, folders and content uris into an open zip stream. */
object FileZip {
    /** Each path, a file or a whole folder, goes in under its own name. */
    fun zipFilePaths(filePaths: Array<String>, out: ZipOutputStream) {
        for (path in filePaths) {
            val file = File(path)
            if (file.exists()) zipFile(file, file.name, out)
        }
    }

    /** Each uri's content goes in as image_<n> with the extension of its type. */
    fun zipFileUris(context: Context, fileUris: Array<Uri>, out: ZipOutputStream) {
        fileUris.forEachIndexed { index, uri ->
            val type = context.contentResolver.getType(uri)
            val extension = type?.substringAfter('/', "")?.takeIf { it.isNotEmpty() } ?: "jpg"
            context.contentResolver.openInputStream(uri)?.use { input ->
                putEntry("image_$index.$extension", input, out)
            }
        }
    }

    private fun zipFile(file: File, name: String, out: ZipOutputStream) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { zipFile(it, "$name/${it.name}", out) }
        } else {
            FileInputStream(file).use { putEntry(name, it, out) }
        }
    }

    private fun putEntry(name: String, input: InputStream, out: ZipOutputStream) {
        out.putNextEntry(ZipEntry(name))
        input.copyTo(out)
        out.closeEntry()
    }
}
