package feedback2

import kotlin.jvm.internal.Lambda
import okhttp3.Response

class EmptyResponseMapper(private val api: DefaultFeedbackApi) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * A null response throws NullPointerException before decrypt runs.
     */
    override fun invoke(response: Any?, body: Any?) = api.decrypt((response as Response?)!!, body as String?)
}
