package session

import app.chat.ChatViewModel

/**
 * Keeps one ChatViewModel per conversation id for the life of the process, so reopening a chat
 * finds its messages and any answer still streaming.
 */
object ChatTaskManager {
    const val TAG = "ChatTaskManager"

    @JvmField
    val viewModels = HashMap<String, ChatViewModel>()

    /** A new view model for [chatId]; a null or empty id gives a new chat that is not kept. */
    @JvmStatic
    fun createViewModel(chatId: String?): ChatViewModel {
        val viewModel = ChatViewModel()
        if (!chatId.isNullOrEmpty()) {
            viewModel.conversationId.value = chatId
            viewModels[chatId] = viewModel
        }
        return viewModel
    }
}
