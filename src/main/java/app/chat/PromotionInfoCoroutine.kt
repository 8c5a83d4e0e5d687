package app.chat

import app.account.model.PromotionData
import kotlin.coroutines.Continuation
import usecase.FlowState

/**
 * The action run on each promotion state; the continuation argument is unused.
 */
internal class PromotionInfoCoroutine(
    private val viewModel: MainViewModel,
    continuation: Continuation<Unit>?
) : suspend (FlowState<PromotionData>) -> Unit {
    lateinit var promotion: FlowState<PromotionData>

    override suspend fun invoke(state: FlowState<PromotionData>) {
        promotion = state

        // StateFlow drops a state equal to the current one, so collectors see no repeat.
        viewModel.promotionState.value = promotion
    }
}
