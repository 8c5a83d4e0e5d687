/*
 * On a send error, posts a failed result, clears the finished flag and marks the session as
 * errored and current. The session and the message are read from their refs only when the error
 * arrives.
 */
package app.chat

import chat.ChatAnswerBinder.ChatAnswerItem
import chat.ItemAdapter.ChatHeaderItem

import kotlin.jvm.internal.Ref

internal class ChatErrorHandlerWithRef(
    private val viewModel: ChatViewModel,
    private val sessionRef: Ref.ObjectRef<ChatHeaderItem>,
    private val messageRef: Ref.ObjectRef<ChatAnswerItem>
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        viewModel.resultLiveData.postValue(Pair(false, e))
        viewModel.finishedLiveData.postValue(false)
        sessionRef.element.hasError = true
        viewModel.currentSession = sessionRef.element
        viewModel.messagesLiveData.value?.toMutableList()?.apply {
            // Removes whichever answer the ref holds at this moment, working on a copy of the
            // list.
            remove(messageRef.element)
        }?.let { viewModel.messagesLiveData.postValue(it) }
    }
}
