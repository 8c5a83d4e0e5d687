package com.pelnemex.common.storage

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Saves and reads Serializable objects and lists as files in the app's files directory.
 */
object SerializeUtil {
    private fun file(context: Context, fileName: String) = File(context.filesDir, fileName)

    /** Writes [obj] to [fileName]; false when it cannot be written. */
    @JvmStatic
    fun saveObject(context: Context, obj: Any?, fileName: String): Boolean = try {
        ObjectOutputStream(file(context, fileName).outputStream()).use { it.writeObject(obj) }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /** The object saved under [fileName], or null when there is none or it cannot be read. */
    @JvmStatic
    fun readObject(context: Context, fileName: String): Any? {
        val f = file(context, fileName)
        if (!f.exists()) return null
        return try {
            ObjectInputStream(f.inputStream()).use { it.readObject() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun saveList(context: Context, list: List<*>?, fileName: String): Boolean =
        saveObject(context, list?.let { ArrayList(it) }, fileName)

    @JvmStatic
    fun readList(context: Context, fileName: String): List<*>? = readObject(context, fileName) as? List<*>
}
