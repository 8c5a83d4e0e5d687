/*
 * Holds the chat screen's state: LiveData fields carry the message list, the conversation, loading
 * and send results, and the paging values drive history loads. loadMessages fetches the current
 * conversation's history asynchronously once conversationId is set. Sending goes through
 * sendPrompt, which hands a TaskRunnable to the pool unless finishedLiveData is true; retry taps
 * and regenerate reuse it. streamMessage, marked for worker threads, builds a JSON POST and
 * streams the reply into a ChatMessageCallback that updates the shared rows and the LiveData.
 */
package app.chat

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData

import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.pelnemex.common.Thread.ThreadManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zhy.http.okhttp.model.State

import chat.ChatAnswerBinder.ChatAnswerItem
import chat.ItemAdapter
import chat.ItemAdapter.ChatHeaderItem

import app.user.UserManager
import app.network3.HttpClients
import app.network3.Services
import app.network2.BaseApiRequest
import http.builder.PostRequestBuilder
import http.builder.RequestBuilder
import app.chat.model.MessageList
import app.stream.ArkMapperOne
import app.stream.SseCallback
import app.account.viewmodel.ActionObserver
import app.account.viewmodel.DispatchObserver2
import app.account.viewmodel.SwitchObserver2
import app.account.viewmodel.PlaceholderObserver
import app.payment3.TaskRunnable

class ChatViewModel : ItemAdapter.OnItemClickListener {
    // 最近一次发送失败的会话
    @JvmField
    var currentSession: ChatHeaderItem? = null

    // 日志TAG
    val tag = "ChatViewModel"

    // 当前会话ID
    var conversationId = MutableLiveData("")

    // API请求参数
    var page = 1
    /**
     * Sent as per_page; page is not advanced anywhere in this class.
     */
    val pageSize = 100

    // LiveData定义
    val conversationLiveData = MutableLiveData<MessageList>()
    val stateLiveData = MutableLiveData<State>()

    // 加载状态
    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()

    // 错误状态
    val errorStateLiveData = MutableLiveData<State>()

    // 消息列表
    @JvmField
    val messagesLiveData = MutableLiveData<List<Any>>()

    // 发送结果
    val resultLiveData = MutableLiveData<Pair<Boolean, Exception?>>()

    val sendingLiveData = MutableLiveData<Boolean>()

    // 为 true 时忽略新的发送请求
    val finishedLiveData = MutableLiveData(false)

    // 是否首次加载
    var firstLoad = true

    // 空状态标志（登录失败时置位）
    val showEmpty = AtomicBoolean(false)

    // 取消标志
    val canceled = AtomicBoolean(false)

    // 是否有更多数据
    var hasMoreLiveData = MutableLiveData(false)

    // 线程池
    val threadPool: ThreadManager.ThreadPoolProxy = ThreadManager.getCustomPool(3, 10, 5)

    /**
     * observeForever attaches observers without a lifecycle owner, so each one reacts to every
     * change for as long as it stays registered.
     */
    init {
        // 初始化观察者
        conversationLiveData.observeForever(ActionObserver(9, this))
        stateLiveData.observeForever(DispatchObserver2(13, this))
        loadingLiveData.observeForever(SwitchObserver2(13, this))
        errorStateLiveData.observeForever(PlaceholderObserver(1))
    }

    companion object {
        /**
         * 生成UUID
         * @return String UUID
         */
        @JvmStatic
        fun generateUuid(): String {
            // A random type-4 UUID in its 36-character text form.
            return UUID.randomUUID().toString()
        }
    }

    /** Pull to refresh: loads the conversation's history again. */
    fun refresh() = loadMessages()

    /**
     * 加载消息列表
     */
    fun loadMessages() {
        val conversationIdValue = conversationId.value
        // Without a conversation id there is no history to fetch, and no loading state is posted
        // either.
        if (conversationIdValue.isNullOrEmpty()) {
            return
        }

        val api = Services.commonApi
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        params["per_page"] = pageSize.toString()
        val path = "/conversations/$conversationIdValue"
        // Loading is posted before the request; the target LiveData objects go to the callback,
        // which receives the parsed MessageList and the later states.
        stateLiveData.postValue(State.loading())
        val url = api.arkUrl() + path
        val builder = RequestBuilder()
        builder.url = url
        builder.headers = api.authHeaders()
        builder.params = BaseApiRequest.mergeHeaders(api, params)
        builder.build().enqueue(
            BaseApiRequest.LiveDataCallback(
                conversationLiveData,
                stateLiveData,
                MessageList::class.java,
                ArkMapperOne(api)
            )
        )
    }

    /**
     * 发送消息
     * @param prompt 提示词
     * @param session 当前会话
     */
    fun sendPrompt(prompt: String, session: ChatHeaderItem?) {
        // Only an explicit true blocks the send; null or false lets the prompt through.
        if (finishedLiveData.value == true) {
            return
        }

        // 使用线程池执行任务
        threadPool.execute(TaskRunnable(this, session, 4, prompt))
    }

    /** A tap on a failed question's mark sends it again. */
    override fun onItemClicked(text: String, item: ChatHeaderItem) {
        // Passes the failed header itself as the session for the retry.
        sendPrompt(text, item)
    }

    /** Regenerate asks again for the last question, whose answer is the last row. */
    fun onMoreMenuActions(actions: MoreMenuActions) {
        if (!actions.regenerate) return
        // Picks the last header row; if there is no list or no header row, nothing is sent.
        val header = messagesLiveData.value?.lastOrNull { it is ChatHeaderItem } as ChatHeaderItem? ?: return
        sendPrompt(header.question, header)
    }

    /**
     * 流式消息
     * @param prompt 提示词
     * @param msgId 消息ID
     * @param reconnection 是否重连
     * @param session 当前会话
     * @param message 当前消息
     * @param conversationId 会话ID
     * @param messages 消息列表
     * @param onError 错误回调
     */
    @WorkerThread
    fun streamMessage(
        prompt: String,
        msgId: String?,
        reconnection: String,
        session: ChatHeaderItem,
        message: ChatAnswerItem,
        conversationId: String?,
        messages: MutableList<Any>,
        onError: ((Exception) -> Unit)?,
    ) {
        // 设置认证token（使用用户token）
        UserManager.getInstance().getToken()?.let { Services.chatApi.token = it }

        val api = Services.chatApi
        val callback =
            ChatMessageCallback(onError, message, this, messages, session)
        // A null or empty token is reported through the callback's onError, which reaches the
        // optional handler, and no request is made.
        if (api.token.isNullOrEmpty()) {
            callback.onError(Exception("apiToken is null"))
        } else {
            val params = LinkedHashMap<String, String?>()
            params["prompt"] = prompt
            params["response_type"] = "3"
            // msg_id and conversation_id are sent only when known; prompt, response_type and
            // reconnection are always present.
            if (msgId != null) {
                params["msg_id"] = msgId
            }
            if (conversationId != null) {
                params["conversation_id"] = conversationId
            }
            params["reconnection"] = reconnection
            val url = api.arkUrl() + "/messages"
            val body = api.toJsonBody(params)
            val builder = PostRequestBuilder()
            builder.url = url
            builder.headers = api.authHeaders()
            builder.content = body
            builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val pending = builder.build().request
            // The request is assembled from the builder's pending request so that it can be
            // enqueued on the shared client through the Firebase Performance wrapper.
            val request = pending.buildRequest(pending.wrapRequestBody(pending.buildRequestBody(), null))
            // SseCallback gets the view model's single canceled flag, which every stream started
            // here shares.
            FirebasePerfOkHttpClient.enqueue(
                HttpClients.httpClient.newCall(request),
                SseCallback(api, callback, canceled)
            )
        }
    }
}
