/*
 * Loads VipDataCache.instance.value on the calling thread. It reads the file named by saveName
 * using the token stored under that name in the wx_sp_db preferences, then parses the JSON as
 * VipInfo. Only value is set, not liveData. A missing or empty file, or any exception, gives null.
 */
package app.cache

import app.utils.LocalDataHelper
import account2.VipInfo

import android.content.Context

import com.google.gson.Gson

import java.io.File

class VipDataLoader : () -> Unit {
    override fun invoke() {
        val d = VipDataCache.instance
        val fs = d.fileStore
        // This is called outside the try, so a missing context throws to the caller.
        val ctx = PersistentCache.getAppContext()
        val saveName = d.saveName
        d.value =
            try {
                val spDb = ctx.getSharedPreferences("wx_sp_db", Context.MODE_PRIVATE)
                val token = spDb.getString(saveName, "") ?: ""
                val saveFile = File(ctx.filesDir, saveName).absolutePath
                when (val obj = LocalDataHelper.readObjectFromFile(saveFile, token)) {
                    null -> null
                    else -> if (obj.isNotEmpty()) Gson().fromJson(obj, VipInfo::class.java) else null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
    }

    companion object {
        val instance = VipDataLoader()
    }
}
