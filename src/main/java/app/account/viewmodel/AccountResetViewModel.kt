/*
 * Holds the password-reset user and request state. On construction it attaches permanent
 * observers, so requestState errors are logged through AccountObserver kind 0 using logTag.
 */
package app.account.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zhy.http.okhttp.model.State
import account2.BaseUserInfo
import app.base.BaseViewModel

class AccountResetViewModel(app: Application) : BaseViewModel(app) {

    val userData = MutableLiveData<BaseUserInfo>()
    val requestState = MutableLiveData<State>()

    /**
     * 密码重置状态统计字段
     */
    var logTag = ""

    init {
        userData.observeForever(PlaceholderObserver(0))
        requestState.observeForever(AccountObserver(0, this))
    }
}
