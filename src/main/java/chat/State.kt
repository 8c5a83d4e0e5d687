package chat

/** Where a chat answer is: waiting for its first text, streaming, or complete. */
enum class State {
    WAITING,
    RECEIVING,
    RECEIVED
}
