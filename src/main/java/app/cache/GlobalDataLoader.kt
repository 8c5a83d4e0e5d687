/*
 * Loads GlobalData.globalData from the globalPersistData file in filesDir. The file is read with
 * the token stored under the same name in the wx_sp_db preferences, and its JSON is parsed as a
 * map.
 */
package app.cache

import android.content.Context

import app.context.AppContext
import app.utils.LocalDataHelper

import com.google.gson.Gson

import java.io.File

class GlobalDataLoader : () -> Unit {
    override fun invoke() {
        val PersistDataName = "globalPersistData"

        // With no context, globalData is left as it was instead of being reset.
        val ctx = AppContext.instance?.context ?: return

        val d = GlobalData

        d.globalData =
            try {
                val spDb = ctx.getSharedPreferences("wx_sp_db", Context.MODE_PRIVATE)
                val token = spDb.getString(PersistDataName, "") ?: ""
                val saveFile = File(ctx.filesDir, PersistDataName).absolutePath

                when (val obj = LocalDataHelper.readObjectFromFile(saveFile, token)) {
                    null -> null
                    else -> if (obj.isNotEmpty()) Gson().fromJson(obj, Map::class.java) else null
                } as Map<String, Any>?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
    }

    companion object {
        val instance = GlobalDataLoader()
    }
}
