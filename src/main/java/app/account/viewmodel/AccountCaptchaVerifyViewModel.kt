package app.account.viewmodel

import account2.BaseUserInfo
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zhy.http.okhttp.model.State
import app.base.BaseViewModel
import app.prefs.DeviceUtils
import app.setup.AppComponents

class AccountCaptchaVerifyViewModel(app: Application) : BaseViewModel(app) {
    val userLiveData = MutableLiveData<BaseUserInfo>()

    // liveData for loading state
    val stateLiveData = MutableLiveData<State>()

    var accountName: String = ""
    /** The names the login click handler (e_2) reads these by: the sign-in way is logged as the account name. */
    var verifyType: String by this::accountName
    val successData get() = userLiveData
    val stateData get() = stateLiveData

    /** Checks [captcha] for [account] by signing in with it, as the login click handler does; the user lands in userLiveData. */
    fun verifyCaptchaCode(account: String, captcha: String) {
        verifyType = if (DeviceUtils.isMobileNumber(account)) "phoneVerify" else "emailVerify"
        if (DeviceUtils.isMobileNumber(account)) AppComponents.loginApi.loginByPhoneCaptcha(account, captcha, userLiveData, stateLiveData)
        else AppComponents.loginApi.loginByEmailCaptcha(account, captcha, userLiveData, stateLiveData)
    }

    init {
        // observeForever has no lifecycle owner, so this observer stays attached as long as the
        // LiveData lives.
        stateLiveData.observeForever(SwitchingObserver(0, this))
    }
}
