/*
 * buildParams returns a new map holding only the authorization entry derived from token.
 */
package api

import app.device.info.CommonParams.addAuthorization

internal class ProfileApi : BaseApi(0) {
    var token: String? = null

    fun buildParams(): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        addAuthorization(token, params)
        return params
    }
}
