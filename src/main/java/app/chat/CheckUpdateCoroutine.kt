package app.chat

import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.support.data.PostData
import com.pelnemex.support.data.UpdateData

import java.util.LinkedHashMap

import app.utils.AppHelper
import app.network2.BaseApiRequest
import http.builder.RequestBuilder
import feedback2.EmptyResponseMapper
import feedback2.DefaultFeedbackApi

// 检查更新协程
internal suspend fun checkUpdate(): UpdateData? {
    val api = DefaultFeedbackApi()

    // 构建API URL
    val path = "/v2/client/updates/${AppConfig.meta().proId}"

    // 获取上传数据
    val data = PostData.getUpdateData()

    // 构建API服务地址
    val url = AppHelper.getBaseUrl() + path

    // 同步发送 GET 请求并解析结果
    val builder = RequestBuilder()
    builder.url = url
    // No headers are sent with this request.
    builder.headers = LinkedHashMap()
    builder.params = BaseApiRequest.mergeHeaders(api, data)

    // execute() blocks the calling thread and nothing here switches dispatchers, so callers must
    // run this off the main thread.
    return BaseApiRequest.ResponseParser.parseResponse<UpdateData?>(
        builder.build().execute(),
        UpdateData::class.java,
        EmptyResponseMapper(api)
    ) as UpdateData?
}

/** The update check as the suspend block MainActivity hands to launchRequest; the continuation argument is unused. */
internal class CheckUpdateCoroutine(continuation: kotlin.coroutines.Continuation<Unit>?) : suspend () -> UpdateData? {
    override suspend fun invoke(): UpdateData? = checkUpdate()
}
