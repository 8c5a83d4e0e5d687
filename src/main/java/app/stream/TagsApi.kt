/*
 * Loads the first page of prompt tags from the ark "/tags" endpoint into LiveData. The state
 * LiveData is set to loading before the request runs; the request sends auth headers, and its
 * params are merged by BaseApiRequest.mergeHeaders; the response is passed through TagsMapperOne
 * and delivered via BaseApiRequest.LiveDataCallback.
 */
package app.stream

import androidx.lifecycle.MutableLiveData
import app.chat.model.PromptTags
import app.network2.BaseApiRequest
import com.zhy.http.okhttp.model.State
import java.util.LinkedHashMap
import http.builder.RequestBuilder

class TagsApi : ArkRequest() {

    fun loadTags(
        result: MutableLiveData<PromptTags>,
        state: MutableLiveData<State>,
    ) {

        val venueParams = LinkedHashMap<String, String>()

        // Paging is fixed at page 1 with 30 items; these values are never changed.
        var page: String = "1"
        var limit: String = "30"

        venueParams["page"] = page
        venueParams["per_page"] = limit

        state.postValue(State.loading())

        val req = RequestBuilder()
        req.url = arkUrl() + "/tags"
        req.headers = authHeaders()
        req.params = BaseApiRequest.mergeHeaders(this, venueParams)
        req.build().execute(
            BaseApiRequest.LiveDataCallback(
                result, state, PromptTags::class.java, TagsMapperOne(this)
            )
        )
    }

}
