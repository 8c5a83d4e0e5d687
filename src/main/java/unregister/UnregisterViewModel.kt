package unregister

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import app.account.DeleteAccountParam
import repository.UnregisterRepository
import usecase.FlowState
import ui.viewmodel.BaseViewModel

internal class UnregisterViewModel : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val repository by lazy { UnregisterRepository() }
    /**
     * Starts as Complete, so collectors see an idle state before any delete.
     */
    val state: MutableStateFlow<Any> = MutableStateFlow(FlowState.Complete)
    /**
     * Shared eagerly with no replay, so late subscribers miss earlier states.
     */
    val uiState = state.shareIn(viewModelScope, SharingStarted.Eagerly)

    fun deleteAccount(deleteAccount: DeleteAccountParam) {
        repository.deleteAccount(deleteAccount).onEach {
            state.value = it
        }.launchIn(viewModelScope)
    }
}
