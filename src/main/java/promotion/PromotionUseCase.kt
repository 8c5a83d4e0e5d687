/*
 * Fetches promotion data once, after a one-second pause. It builds a request with language, type
 * and validate_time parameters and sends it to the promote-ads path on the support host. The reply
 * is parsed into PromotionData and emitted as a single Success state.
 */
package promotion

import com.pelnemex.common.LocalEnvUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import app.account.model.PromotionData
import app.network2.BaseApiRequest
import http.builder.RequestBuilder
import app.network5.ResponseAdapter
import app.network5.ResponseLambda
import usecase.FlowState
import usecase.FlowUseCase
import app.utils.AppHelper

class PromotionUseCase : FlowUseCase<Unit, PromotionData>() {
    override fun createFlow(parameters: Unit) = flow {
        delay(1 * 1000L)
        val adapter = ResponseAdapter()
        val pair = LocalEnvUtil.getLanguage() to LocalEnvUtil.getCountry()
        // Only language zh with country tw becomes "tw". Any other pair, such as zh with cn, keeps
        // its plain language code, "zh".
        val language = if (pair.first == "zh" && pair.second == "tw") "tw" else pair.first
        val params = mapOf(
            "language" to language,
            "type" to "1",
            "validate_time" to "0",
        )
        val url = "${AppHelper.getSupportUrl()}/v2/client/promote-ads/528"
        val builder = RequestBuilder()
        builder.url = url
        builder.headers = LinkedHashMap()
        builder.params = BaseApiRequest.mergeHeaders(adapter, params)
        val res: PromotionData = BaseApiRequest.ResponseParser.parseResponse<PromotionData?>(
            builder.build().execute(), PromotionData::class.java, ResponseLambda(adapter),
        ) as PromotionData
        emit(FlowState.Success(res))
    }
}
