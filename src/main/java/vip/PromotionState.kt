package vip

import ui.viewmodel.BaseViewModel

/**
 * A view model that holds whether the promotion was bought, false until a query result sets it.
 */
class PromotionState : BaseViewModel() {
    var promotionBought: Boolean = false
}
