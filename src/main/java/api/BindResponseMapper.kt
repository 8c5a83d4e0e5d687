/*
 * Passes both arguments unchanged to the given request's decrypt and returns whatever it yields.
 */
package api

import app.network2.BaseApiRequest
import okhttp3.Response

internal class BindResponseMapper(private val api: BaseApiRequest) : (Response?, String?) -> String? {
    override fun invoke(response: Response?, encryptedVal: String?): String? {
        return api.decrypt(response, encryptedVal)
    }
}
