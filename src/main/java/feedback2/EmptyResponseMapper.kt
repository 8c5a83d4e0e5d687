/*
 * Wraps DefaultFeedbackApi.decrypt as a function; a null response throws NullPointerException.
 */
package feedback2

import okhttp3.Response

class EmptyResponseMapper(private val api: DefaultFeedbackApi) : (Response?, String?) -> String? {

    override fun invoke(response: Response?, body: String?) = api.decrypt(response!!, body)
}
