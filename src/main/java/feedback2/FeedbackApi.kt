/*
 * Posts user feedback to the support server's /v2/feedbacks endpoint. submitFeedback builds the
 * form data with PostData, passes it through mergeHeaders, attaches each listed file that exists,
 * executes the request and parses the reply as a Boolean, using this class's decrypt on the body.
 * Any exception is printed and reported as false, so callers cannot tell a failed request from a
 * rejected submission.
 */
package feedback2

import android.content.Context
import app.network2.BaseApiRequest
import app.network2.BaseApiRequest.ResponseParser
import app.utils.AppHelper
import com.pelnemex.support.data.PostData
import http.builder.PostRequestBuilder
import http.builder.RequestBuilder
import java.io.File

class FeedbackApi(val context: Context) : BaseApiRequest() {
    /**
     * A new map on each call; it declares a UTF-8 JSON body.
     */
    private fun createHeaders(): LinkedHashMap<String, String> {
        return linkedMapOf(
            "Content-Type" to "application/json; charset=UTF-8"
        )
    }

    fun submitFeedback(
        content: String,
        email: String,
        paths: java.util.ArrayList<String>?,
        includeDiagnostic: Boolean
    ): Boolean {
        try {
            val map = PostData.getFeedbackData(context, content, email, includeDiagnostic)
            val url = "${AppHelper.getSupportUrl()}/v2/feedbacks"
            val builder = PostRequestBuilder()
            builder.url = url
            builder.tag = null
            builder.headers = createHeaders()
            builder.params = mergeHeaders(this, map)
            if ("files".isNotEmpty() && !paths.isNullOrEmpty()) {
                for (item in paths) {
                    val file = File(item)
                    // Paths with no file are skipped silently instead of failing the submission;
                    // each attachment is named after its file.
                    if (!file.exists()) {
                        continue
                    }
                    // 添加文件
                    builder.files.add(RequestBuilder.FilePart(file.name, file))
                }
            }
            // javaObjectType gives java.lang.Boolean, not the primitive boolean class.
            return ResponseParser.parseResponse(
                builder.build().execute(),
                Boolean::class.javaObjectType
            ) { response, body -> decrypt(response, body) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
