package chat

import java.io.Serializable

/**
 * What ChatActivity opens, passed as the "ChatInfo" extra: an existing conversation (id, title),
 * or a new chat with a question to prefill or, with autoSend, to send at once.
 */
class ChatInfo : Serializable {
    @JvmField
    var id: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var question: String? = null
    @JvmField
    var autoSend = false
    @JvmField
    var autoFocus = false
    @JvmField
    var isNew = false
    /** False for a question the user asks. */
    @JvmField
    var isAssistant = false
}
