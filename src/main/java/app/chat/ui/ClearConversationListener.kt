package app.chat.ui

import app.stream.ArkMapperTwo
import app.dialog.DialogCallback
import app.dialog.ConfirmDialog
import http.HttpCall
import http.HttpRequest
import app.network2.BaseApiRequest
import app.network3.Services
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import com.zhy.http.okhttp.model.State
import okhttp3.FormBody

/** "Clear chat" dialog: cancel just closes; confirm marks the current reply as canceled,
 *  then clears locally when there is no conversation id yet, or sends a DELETE
 *  for the whole conversation history to the server. */
class ClearConversationListener(private val activity: ChatActivity) : DialogCallback {
    override fun onCancel(dialog: ConfirmDialog) = dialog.dismissAllowingStateLoss()
    override fun onConfirm(dialog: ConfirmDialog) {
        dialog.dismissAllowingStateLoss()
        // The reply is flagged canceled and unfinished before the list is cleared or the request
        // is sent. postValue lets this run off the main thread.
        activity.viewModel.canceled.set(true)
        activity.viewModel.finishedLiveData.postValue(false)

        val id = activity.viewModel.conversationId.value
        if (id.isNullOrEmpty()) {
            // Never synced to the server — nothing server-side to delete.
            activity.viewModel.messagesLiveData.postValue(mutableListOf())
            activity.viewModel.currentSession = null
            return
        }

        // Delete the whole history on the server; the result goes to the view model's live data.
        val api = Services.commonApi
        val liveData = activity.viewModel.loadingLiveData
        val state = activity.viewModel.errorStateLiveData
        val path = "/conversations/$id?clear_all=1"
        // The loading state is posted before the request is enqueued.
        state.postValue(State.loading())
        val url = api.arkUrl() + path
        val extraParams = HashMap<String, String>()
        val headers = api.authHeaders()
        // The common params are sent as a form body even on DELETE. clear_all=1 in the path
        // selects the whole history.
        val formParams = BaseApiRequest.mergeHeaders(api, null)
        val builder = FormBody.Builder()
        for ((key, value) in formParams) {
            builder.add(key, value)
        }
        val body = builder.build()
        val request = HttpRequest(body, null, "DELETE", url, extraParams, headers)
        HttpCall(request).enqueue(
            BaseApiRequest.LiveDataCallback(liveData, state, Boolean::class.javaObjectType, ArkMapperTwo(api))
        )
    }
}
