package api

import okhttp3.Response

/**
 * Passes each response and its encrypted value to decrypt on the given ProfileApi.
 */
internal class ProfileResponseMapper(private val api: ProfileApi) : (Response, String) -> Any? {
    override fun invoke(response: Response, encryptedVal: String): Any? {
        return api.decrypt(response, encryptedVal)
    }
}
