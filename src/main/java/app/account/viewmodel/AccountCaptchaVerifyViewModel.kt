package app.account.viewmodel

import account2.BaseUserInfo
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zhy.http.okhttp.model.State
import app.base.BaseViewModel

class AccountCaptchaVerifyViewModel(app: Application) : BaseViewModel(app) {
    val userLiveData = MutableLiveData<BaseUserInfo>()

    // liveData for loading state
    val stateLiveData = MutableLiveData<State>()

    var accountName: String = ""

    init {
        // observeForever has no lifecycle owner, so this observer stays attached as long as the
        // LiveData lives.
        stateLiveData.observeForever(SwitchingObserver(0, this))
    }
}
