/*
 * Reports a failed send and flags the errored session as currentSession. Both the session and the
 * answer row come from refs, so the values used are whatever the refs hold when invoke runs.
 */
package app.chat

import chat.ChatAnswerBinder.ChatAnswerItem
import chat.ItemAdapter.ChatHeaderItem

import kotlin.jvm.internal.Ref

internal class ChatErrorHandlerWithSession(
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
            // Drops that answer row from a copy and posts the copy; with no list set, nothing is
            // posted.
            remove(messageRef.element)
        }?.let { viewModel.messagesLiveData.postValue(it) }
    }
}
