/*
 * Turns the Result of a feedback upload into one of two callbacks: a failure, or a value that is
 * not true, goes to onFailure, and only a true Boolean reaches onSuccess.
 */
package feedback

import app.task.TaskException

class FeedbackUploadCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (Exception?) -> Unit
) : (Result<Any>) -> Unit {

    override fun invoke(result: Result<Any>) {
        when (val value = result.exceptionOrNull() ?: result.getOrNull()) {
            is Throwable -> {
                // Throwables that are not Exceptions, such as Errors, are wrapped, so onFailure
                // gets an Exception in this branch.
                onFailure(value as? Exception ?: Exception(value))
            }

            else -> {
                if (value as Boolean? == true) {
                    onSuccess()
                } else {
                    // A null or false result is reported with this TaskException, code 3.
                    onFailure(TaskException("postMsgAndFile error !", 3))
                }
            }
        }
    }
}
