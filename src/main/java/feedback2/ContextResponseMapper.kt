/*
 * Adapts FeedbackContextBase.decrypt to an untyped two-argument function by casting its arguments.
 */
package feedback2

import kotlin.jvm.internal.Lambda
import okhttp3.Response

class ContextResponseMapper(private val api: FeedbackContextBase) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(response: Any?, body: Any?) = api.decrypt((response as Response?)!!, body as String?)
}
