package app.chat

import usecase.FlowState

internal class PromotionInfoCoroutine(private val viewModel: MainViewModel) {
    lateinit var promotion: FlowState

    suspend fun invoke(state: FlowState) {
        promotion = state

        // StateFlow drops a state equal to the current one, so collectors see no repeat.
        viewModel.promotionState.value = promotion
    }
}
