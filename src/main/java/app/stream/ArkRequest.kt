/*
 * Shared request base for the ark endpoints. It builds the common client headers (product,
 * language, OS, app version), an optional bearer Authorization header from token, and the
 * "/app/ark" base URL. toJsonBody flattens those common headers plus caller parameters into one
 * JSON object string.
 */
package app.stream

import language.LanguageCodes
import app.network2.BaseApiRequest
import com.pelnemex.common.StringUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.JsonObject
import java.util.LinkedHashMap
import java.util.Locale

open class ArkRequest : BaseApiRequest() {
    var token: String? = null

    /**
     * Final, so every subclass sends exactly these four keys; the language is recomputed from the
     * current default Locale on each call.
     */
    final override fun defaultHeaders(): LinkedHashMap<String, String> {
        val headers = LinkedHashMap<String, String>()
        headers["product_id"] = AppConfig.meta().proId

        var libLang = Locale.getDefault().language.lowercase(Locale.getDefault())
        val libRegion = Locale.getDefault().country.lowercase(Locale.getDefault())
        // Chinese is split by region, e.g. zh_TW or zh_HK gives "tw" while zh_CN gives "zh"; any
        // other language falls back to "en" unless StringUtil.hasEquals accepts it against
        // LanguageCodes.supportedLanguages.
        libLang = if ("zh" == libLang) {
            if ("tw" != libRegion && "hk" != libRegion) {
                "zh"
            } else {
                "tw"
            }
        } else {
            if (StringUtil.hasEquals(
                    libLang,
                    LanguageCodes.supportedLanguages
                )
            ) libLang else "en"
        }
        headers["language"] = libLang
        headers["cli_os"] = "android"
        headers["app_version"] = AppConfig.version().versionName
        return headers
    }

    /**
     * Returns an empty map when token is null or empty, so callers can always pass the result as
     * headers.
     */
    fun authHeaders(): LinkedHashMap<String, String> {
        val headers = LinkedHashMap<String, String>()
        token?.let {
            if (it.isNotEmpty()) {
                headers["Authorization"] = "Bearer $it"
            }
        }
        return headers
    }

    fun arkUrl(): String {
        return AppConfig.getCommonHost() + "/app/ark"
    }

    /**
     * 把 headers 和 venueParams 都放入 Json Body
     */
    fun toJsonBody(venueParams: LinkedHashMap<String, String?>): String {
        // Headers go in first and venueParams second, so a parameter with the same key replaces
        // the header value in the JSON; null parameter values are written as JSON null.
        val json = JsonObject()
        defaultHeaders().entries.forEach {
            json.addProperty(it.key, it.value)
        }
        venueParams.entries.forEach {
            json.addProperty(it.key, it.value)
        }
        return json.toString()
    }

}
