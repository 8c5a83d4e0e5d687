package feedback

import app.task.TaskException
import app.task.TaskResult

class FeedbackUploadCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (Exception?) -> Unit
) : (TaskResult) -> Unit {

    override fun invoke(result: TaskResult) {
        when (val value = result.value) {
            is TaskResult.Failure -> {
                onFailure(value.error)
            }

            else -> {
                // Null or false counts as failure and is reported with code 3. Any other type
                // would throw here.
                if (value as Boolean? == true) {
                    onSuccess()
                } else {
                    onFailure(TaskException("postMsgAndFile error !", 3))
                }
            }
        }
    }
}
