/*
 * Clears a PersistentCache's saved data: it removes the token from the wx_sp_db preferences,
 * deletes the file in filesDir, then posts null to liveData.
 */
package app.cache

import android.content.Context

import java.io.File

class ClearSavedLambda<T>(val owner: PersistentCache<T>) : () -> Unit {
    override fun invoke() {
        // This runs before the try, so a missing context throws to the caller.
        val ctx = PersistentCache.getAppContext()
        val saveName = owner.saveName
        try {
            val spDb = ctx.getSharedPreferences("wx_sp_db", Context.MODE_PRIVATE)
            spDb.edit().putString(saveName, null).apply()
            val file = File(ctx.filesDir, saveName)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        owner.liveData.postValue(null)
    }
}
