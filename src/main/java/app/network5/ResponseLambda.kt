/*
 * Wraps a ResponseAdapter as a two-argument function that forwards an OkHttp Response and its body
 * string to the adapter's decrypt and returns the result.
 */
package app.network5

import app.network2.BaseApiRequest
import kotlin.jvm.internal.Lambda
import okhttp3.Response

class ResponseLambda(owner: ResponseAdapter) : Lambda<String?>(2), (Response?, String?) -> String? {
    val owner: BaseApiRequest

    init {
        this.owner = owner
    }

    override fun invoke(data: Response?, bodyString: String?): String? {
        return owner.decrypt(data, bodyString)
    }
}
