/*
 * Chooses request defaults by kind: kind 0 gets base parameters and the PassportUrls endpoint, and
 * any other value gets no default headers and AppConfig's common host.
 */
package api

import app.device.info.CommonParams.addBaseParams
import app.network2.BaseApiRequest
import com.pelnemex.common.business.api.AppConfig
import passport.PassportUrls

open class BaseApi(val kind: Int) : BaseApiRequest() {
    override fun defaultHeaders(): LinkedHashMap<String, String> {
        return when (kind) {
            0 -> {
                val build = LinkedHashMap<String, String>()
                addBaseParams(build)
                build
            }
            else -> LinkedHashMap()
        }
    }

    /**
     * Returns the same value as getHost, and both are worked out again on each call.
     */
    fun getBaseUrl() = getHost()

    fun getHost(): String {
        return when (kind) {
            0 -> {
                PassportUrls.getEndpoint()
            }
            else -> {
                AppConfig.getCommonHost()
            }
        }
    }
}
