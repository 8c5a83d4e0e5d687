/*
 * Holds promotion state in a StateFlow that starts at FlowState.Complete and republishes it as a
 * SharedFlow.
 */
package app.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

import androidx.lifecycle.viewModelScope

import usecase.FlowState
import app.account.model.PromotionData
import promotion.PromotionUseCase

import ui.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {
    init {
        MutableStateFlow<FlowState<PromotionData>>(FlowState.Complete).shareIn(
            viewModelScope,
            started = SharingStarted.Eagerly
        )
    }

    val repository = PromotionUseCase()

    /** 活动信息 */
    val promotionState = MutableStateFlow<FlowState<PromotionData>>(FlowState.Complete)
    /**
     * Shared eagerly in viewModelScope with no replay, so a collector sees only the values emitted
     * after it subscribes.
     */
    val promotionFlow: SharedFlow<FlowState<PromotionData>> =
        promotionState.shareIn(
            viewModelScope,
            started = SharingStarted.Eagerly
        )
}
