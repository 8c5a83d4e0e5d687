package app.account.viewmodel

import account2.BaseUserInfo
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.prefs.DeviceUtils
import app.setup.loginApi
import com.zhy.http.okhttp.model.State
import app.base.BaseViewModel

class AccountLoginViewModel(val app: Application) : BaseViewModel(app) {

    val userLiveData = MutableLiveData<BaseUserInfo>()

    // liveData for loading state
    val stateLiveData = MutableLiveData<State>()

    // email or mobile
    var account: String? = null

    // emailpassword or phonepassword
    @JvmField
    var loginMethod: String = ""

    init {
        // Both observers are attached forever without a lifecycle owner and hold a reference to
        // this view model.
        userLiveData.observeForever(DispatchObserver(1, this))
        stateLiveData.observeForever(ActionObserver(1, this))
    }

    fun login(account: String, password: String) {
        // Any input not recognised as a mobile number is sent as an email login.
        loginMethod = if (DeviceUtils.isMobileNumber(account)) {
            "phonepassword"
        } else {
            "emailpassword"
        }

        // account and loginMethod are set before the request starts.
        this.account = account

        // login by password
        if (loginMethod == "phonepassword") {
            loginApi.loginByPhone(account, null, password, userLiveData, stateLiveData)
        } else {
            loginApi.loginByEmail(account, null, password, userLiveData, stateLiveData)
        }
    }

}
