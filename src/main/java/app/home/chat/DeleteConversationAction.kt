/*
 * Carries out the confirm choice of a ConfirmDialog that deletes one conversation shown by
 * ChatHomeFragment. onConfirm reads the conversation id at the stored position and sends a DELETE
 * request for it. The Boolean result goes to an ItemRemovedObserver built for that fragment and
 * position.
 */
package app.home.chat

import androidx.lifecycle.MutableLiveData
import app.dialog.ConfirmDialog
import app.dialog.DialogCallback
import app.stream.ArkMapperFour
import app.network3.Services
import app.user.UserManager
import com.zhy.http.okhttp.model.State
import app.network2.BaseApiRequest
import http.HttpCall
import http.HttpRequest
import okhttp3.FormBody

/**
 * Deletes the conversation at position when the dialog's confirm action fires; onCancel only
 * dismisses.
 */
class DeleteConversationAction(
    val fragment: ChatHomeFragment,
    val position: Int
) : DialogCallback {

    override fun onCancel(dialog: ConfirmDialog) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * The position is read from mConversations only when confirm fires, so it must still index the
     * list then or the lookup throws.
     */
    override fun onConfirm(dialog: ConfirmDialog) {
        dialog.dismissAllowingStateLoss()
        val resultData = MutableLiveData<Boolean>()
        resultData.observeForever(ItemRemovedObserver(fragment, position))
        val conversationId = fragment.mConversations[position].conversationId
        val token = UserManager.getInstance().getToken()
        if (token != null) {
            Services.commonApi.token = token
        }
        val stateData = MutableLiveData<State>()
        val api = Services.commonApi
        val path = "/conversations/$conversationId"
        stateData.postValue(State.loading())
        val url = api.arkUrl() + path
        val urlParams = HashMap<String, String>()
        val headers = api.authHeaders()
        // The api's merged extra params, with none added here, become the form body of the DELETE;
        // auth goes in the headers.
        val params = BaseApiRequest.mergeHeaders(api, null)
        val formBuilder = FormBody.Builder()
        for ((key, value) in params) {
            formBuilder.add(key, value)
        }
        val body = formBuilder.build()
        val request = HttpRequest(body, null, "DELETE", url, urlParams, headers)
        // Boolean::class.javaObjectType gives the boxed java.lang.Boolean type that the callback
        // maps the response into.
        HttpCall(request).enqueue(
            BaseApiRequest.LiveDataCallback(resultData, stateData, Boolean::class.javaObjectType, ArkMapperFour(api))
        )
    }
}
