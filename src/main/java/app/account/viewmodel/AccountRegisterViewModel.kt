/*
 * Holds the result and loading state of a registration as live data and, when created, attaches
 * branch 0 of DispatchObserver2 to the user result, which reads tag to decide how the new account
 * is logged or signed in.
 */
package app.account.viewmodel

import account2.BaseUserInfo
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zhy.http.okhttp.model.State
import app.base.BaseViewModel

class AccountRegisterViewModel(val app: Application) : BaseViewModel(app) {

    val userLiveData = MutableLiveData<BaseUserInfo?>()

    // liveData for loading state
    val stateLiveData = MutableLiveData<State>()

    @JvmField
    var account: String? = null

    var tag = ""

    init {
        userLiveData.observeForever(
            DispatchObserver2(
                0,
                this
            )
        )
        stateLiveData.observeForever(
            SwitchObserver2(
                0,
                this
            )
        )
    }
}
