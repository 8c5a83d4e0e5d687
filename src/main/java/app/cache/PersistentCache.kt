/*
 * Base for named, persisted values. save sets value at once, then on a background thread writes
 * the value to a file named saveName using a new random token, records that token in the wx_sp_db
 * preferences under the same name, and posts the value to liveData. The loaders read that token
 * back to open the file, and ClearSavedLambda removes both.
 */
package app.cache

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.context.AppContext
import app.utils.LocalDataHelper

import java.io.File
import java.util.UUID

open class PersistentCache<T>(val saveName: String) {
    val fileStore = LocalDataHelper()

    var value: T? = null
    val liveData = MutableLiveData<T?>()

    fun save(newValue: T) {
        value = newValue
        LocalDataHelper.startThread {
            val fs = fileStore
            // This runs outside the try, so a missing context ends the thread before liveData is
            // posted.
            val ctx = getAppContext()
            val v = newValue
            val saveName = saveName
            try {
                val spDb = ctx.getSharedPreferences("wx_sp_db", Context.MODE_PRIVATE)
                val token = UUID.randomUUID().toString()
                val saveFile = File(ctx.filesDir, saveName).absolutePath
                LocalDataHelper.writeObjectToFile(v, saveFile, token)
                // The token is stored only after the write returns, so a failed write leaves the
                // previous token in place.
                spDb.edit().putString(saveName, token).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            liveData.postValue(newValue)
        }
    }

    companion object {
        fun getAppContext(): Context {
            return AppContext.instance?.context ?: throw Exception("context is null")
        }
    }
}
