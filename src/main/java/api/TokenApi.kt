/*
 * Appends the authorization entry for token onto the headers built by CommonApi.
 */
package api

import app.device.info.CommonParams.addAuthorization

class TokenApi : CommonApi() {
    var token: String? = null

    override fun buildHeaders(): LinkedHashMap<String, String> {
        return super.buildHeaders().apply {
            addAuthorization(token, this)
        }
    }
}
