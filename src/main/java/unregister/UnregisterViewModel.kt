package unregister

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import app.account.DeleteAccountParam
import repository.UnregisterRepository
import ui.viewmodel.BaseViewModel

internal class UnregisterViewModel : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val repository by lazy { UnregisterRepository() }
    /**
     * Hands on every state in turn: a state flow keeps only the last of a quick Start, result and
     * Complete, and the result (the password request, the log-out) was lost.
     */
    val state = MutableSharedFlow<Any>()
    /**
     * Shared eagerly with no replay, so late subscribers miss earlier states.
     */
    val uiState = state.shareIn(viewModelScope, SharingStarted.Eagerly)

    fun deleteAccount(deleteAccount: DeleteAccountParam) {
        repository.deleteAccount(deleteAccount).onEach {
            state.emit(it)
        }.launchIn(viewModelScope)
    }
}
