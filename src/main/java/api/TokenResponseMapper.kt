/*
 * Passes both arguments to the TokenApi's decrypt and returns its result.
 */
package api

import okhttp3.Response

internal class TokenResponseMapper(private val api: TokenApi) : (Response?, String?) -> String? {
    override fun invoke(response: Response?, encryptedVal: String?): String? {
        return api.decrypt(response, encryptedVal)
    }
}
