/*
 * On a send error, posts a failed result, clears the finished flag, marks the session as errored
 * and makes it currentSession.
 */
package app.chat

import chat.ChatAnswerBinder.ChatAnswerItem
import chat.ItemAdapter.ChatHeaderItem

internal class ChatErrorHandler(
    private val viewModel: ChatViewModel,
    private val session: ChatHeaderItem,
    private val message: ChatAnswerItem
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        viewModel.resultLiveData.postValue(Pair(false, e))
        viewModel.finishedLiveData.postValue(false)
        session.hasError = true
        viewModel.currentSession = session
        // Removes the answer row from a copy of the list; nothing is posted while no list has been
        // set.
        viewModel.messagesLiveData.value?.toMutableList()?.apply {
            remove(message)
        }?.let { viewModel.messagesLiveData.postValue(it) }
    }
}
