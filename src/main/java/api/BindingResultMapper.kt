package api

import okhttp3.Response

/**
 * Passes each response and its encrypted value to decrypt on the given BindingApi.
 */
internal class BindingResultMapper(private val api: BindingApi) : (Response, String) -> Any? {
    override fun invoke(response: Response, encryptedVal: String): Any? {
        return api.decrypt(response, encryptedVal)
    }
}
