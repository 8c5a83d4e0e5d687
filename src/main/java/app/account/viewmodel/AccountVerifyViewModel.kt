/*
 * Holds the account being verified, with LiveData for the verify result and the request state,
 * each watched by observeForever from construction; errors on verifyState are logged with the
 * account.
 */
package app.account.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.zhy.http.okhttp.model.State

class AccountVerifyViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    var account: String? = null
    @JvmField
    val verifyResult = MutableLiveData<Boolean>().also {
        it.observeForever(BooleanObserver())
    }
    @JvmField
    val verifyState = MutableLiveData<State>().also {
        it.observeForever(SwitchObserver(0,this))
    }
}
