/*
 * Models what a use-case flow emits: Start, Success with data, Error with a throwable, and
 * Complete; toString gives each a short label.
 */
package usecase

sealed class FlowState<out R> {
    data class Success<out T>(val data: T) : FlowState<T>()

    data class Error(val throwable: Throwable) : FlowState<Nothing>()

    object Start : FlowState<Nothing>()

    object Complete : FlowState<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$throwable]"
            is Start -> "Start"
            is Complete -> "Complete"
        }
    }
}
