/*
 * Ark request carrying a log tag and the listener contract for streamed answers.
 */
package app.stream

class MessageStreamApi : ArkRequest() {
    val tag = "MessageStreamApi"

    interface StreamListener<T> {
        fun onUpdate(info: T)
        fun onResult(info: T)
        fun onError(e: Exception)
        fun onText(text: String)
    }

}
