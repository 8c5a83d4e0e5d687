/*
 * Holds the account binding, verification, loading and request-state LiveData used by account
 * screens. Init attaches permanent observers to accountInfo, bindState and safetyState only.
 * @JvmField exposes each LiveData as a plain field to Java callers.
 */
package app.account.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zhy.http.okhttp.model.State
import account2.BindingInfo
import account2.OauthInfo
import app.base.BaseViewModel

class AccountViewModel(app: Application) : BaseViewModel(app) {

    @JvmField
    val accountInfo = MutableLiveData<BindingInfo>()
    @JvmField
    val verifyResult = MutableLiveData<OauthInfo>()
    @JvmField
    val loadingFlag = MutableLiveData<Boolean>()
    @JvmField
    val loginState = MutableLiveData<State>()
    @JvmField
    val bindState = MutableLiveData<State>()
    @JvmField
    val safetyState = MutableLiveData<State>()

    /**
     * observeForever takes no lifecycle owner, so these observers receive every value posted for
     * as long as they stay registered.
     */
    init {
        accountInfo.observeForever(UserInfoObserver())
        bindState.observeForever(StateErrorObserver(0))
        safetyState.observeForever(ResultObserver(1))
    }
}
