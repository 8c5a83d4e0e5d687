/*
 * Receives one streamed answer and writes it into the shared session, answer row and message list.
 * onUpdate copies the ids, onText appends each chunk and reposts the list, onResult sets the final
 * text and the RECEIVED state, and onError passes the exception to the optional handler.
 */
package app.chat

import android.util.Log

import chat.ChatAnswerBinder.ChatAnswerItem
import chat.ItemAdapter.ChatHeaderItem
import chat.State

import app.vip.VipManager

import app.chat.model.Answer
import app.stream.MessageStreamApi.StreamListener

internal class ChatMessageCallback(
    val onError: ((Exception) -> Unit)?,
    private val message: ChatAnswerItem,
    private val viewModel: ChatViewModel,
    private val messages: MutableList<Any>,
    private val session: ChatHeaderItem
) : StreamListener<Answer> {
    override fun onUpdate(answer: Answer) {
        // Takes the conversation id only while none is set, so later answers keep the first one.
        if (viewModel.conversationId.value.isNullOrEmpty()) {
            viewModel.conversationId.postValue(answer.conversationId)
        }
        session.requestId = answer.msgId
        message.msgId = answer.msgId
    }

    override fun onResult(answer: Answer) {
        Log.d(viewModel.tag, "checkMessageTask onResponse:$answer")

        session.requestId = answer.msgId
        message.msgId = answer.msgId
        message.answer = answer.answer.text

        viewModel.finishedLiveData.postValue(false)
        if (viewModel.firstLoad.not()) {
            viewModel.hasMoreLiveData.postValue(true)
        }
        // Posts the same list instance the caller passed; rows are changed in place.
        viewModel.messagesLiveData.postValue(messages)
        message.state = State.RECEIVED

        // For non-VIP users, each finished answer triggers a request for VIP info.
        if (VipManager.getInstance().isVip().not()) {
            VipManager.getInstance().requestVipInfo()
        }
    }

    override fun onError(error: Exception) {
        onError?.invoke(error)
    }

    override fun onText(text: String) {
        message.state = State.RECEIVING
        // Chunks concatenate: "Hel" then "lo" gives "Hello".
        message.answer += text

        viewModel.messagesLiveData.postValue(messages)
    }
}
