package vip

import app.task.TaskResult

class PromotionQueryCallback(private val owner: PromotionState) : (TaskResult) -> Unit {

    override fun invoke(result: TaskResult) {
        when (val value = result.value) {
            is TaskResult.Failure -> {
                // A failed query is treated as not bought.
                owner.promotionBought = false
            }

            else -> {
                // A null result also counts as not bought.
                owner.promotionBought = value as Boolean? ?: false
            }
        }
    }
}
