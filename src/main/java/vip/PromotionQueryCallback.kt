package vip

/**
 * Copies a promotion query Result into PromotionState: a failure or a null value sets
 * promotionBought to false, and otherwise the Boolean is stored.
 */
class PromotionQueryCallback(private val owner: PromotionState) : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        when (val value = result.exceptionOrNull() ?: result.getOrNull()) {
            is Throwable -> {
                owner.promotionBought = false
            }

            else -> {
                owner.promotionBought = value as Boolean? ?: false
            }
        }
    }
}
