/*
 * Base for encrypted APIs: it supplies base parameters as default headers and writes them,
 * together with the call parameters, into one JSON string.
 */
package api

import app.device.info.CommonParams.addBaseParams
import app.network2.EncryptedApiRequest
import com.google.gson.JsonObject
import passport.PassportUrls

open class CommonApi : EncryptedApiRequest() {
    override fun defaultHeaders(): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        addBaseParams(params)
        return params
    }

    fun getEndpoint2(): String {
        return PassportUrls.getEndpoint()
    }

    /**
     * 参数转化为json
     */
    fun toJsonParams(params: LinkedHashMap<String, String>): String {
        val jsonParams = JsonObject()
        // Defaults go in first and params second; addProperty replaces an existing key, so params
        // {"a":"2"} over a default "a"="1" gives "a":"2".
        defaultHeaders().forEach {
            jsonParams.addProperty(it.key, it.value)
        }
        params.forEach {
            jsonParams.addProperty(it.key, it.value)
        }
        return jsonParams.toString()
    }
}
