/*
 * Sends a new title for one conversation after the rename dialog returns text. onRename reads the
 * conversation id at the stored position and sends a PUT with a JSON body that holds the title.
 * The parsed Conversation goes to an ItemChangedObserver built for that fragment and position.
 */
package app.home.chat

import androidx.lifecycle.MutableLiveData
import app.chat.model.Conversation
import app.stream.ArkMapperFive
import app.network3.Services
import app.user.UserManager
import com.zhy.http.okhttp.model.State
import app.network2.BaseApiRequest
import http.HttpCall
import http.HttpRequest
import rename.ConfirmDialogFragment
import rename.RenameDialogListener

class RenameConversationAction(
    val fragment: ChatHomeFragment,
    val position: Int
) : RenameDialogListener {

    /**
     * The text is sent as given, even when empty. The position must still index mConversations
     * when this runs, or the lookup throws.
     */
    override fun onRename(dialog: ConfirmDialogFragment, text: String) {
        dialog.dismissAllowingStateLoss()
        val resultData = MutableLiveData<Conversation>()
        resultData.observeForever(ItemChangedObserver(fragment, position))
        val conversationId = fragment.mConversations[position].conversationId
        val token = UserManager.getInstance().getToken()
        if (token != null) {
            Services.commonApi.token = token
        }
        val stateData = MutableLiveData<State>()
        val api = Services.commonApi
        // The body carries only the title key; jsonBody is built from this one-entry map.
        val bodyParams = LinkedHashMap<String, String?>()
        bodyParams["title"] = text
        val jsonBody = api.toJsonBody(bodyParams)
        val path = "/conversations/" + conversationId
        stateData.postValue(State.loading())
        val url = api.arkUrl() + path
        api.encrypt(url, null, jsonBody)
        val urlParams = HashMap<String, String>()
        val headers = api.authHeaders()
        val request = HttpRequest(null, jsonBody, "PUT", url, urlParams, headers)
        HttpCall(request).enqueue(
            BaseApiRequest.LiveDataCallback(resultData, stateData, Conversation::class.java, ArkMapperFive(api))
        )
    }
}
