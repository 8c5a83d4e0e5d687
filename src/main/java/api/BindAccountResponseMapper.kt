/*
 * Forwards the response and encrypted value to the BindingApi's decrypt and returns its result.
 */
package api

import okhttp3.Response

internal class BindAccountResponseMapper(private val api: BindingApi) : (Response?, String?) -> String? {
    override fun invoke(response: Response?, encryptedVal: String?): String? {
        return api.decrypt(response, encryptedVal)
    }
}
