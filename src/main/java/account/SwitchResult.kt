package account

/** The outcome the account pages' response handlers take: the parsed answer, or a call that failed. */
sealed class SwitchResult<out T> {
    class Success<out T>(val data: T) : SwitchResult<T>()

    object Fail : SwitchResult<Nothing>()
}
