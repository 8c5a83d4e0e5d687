/*
 * Keeps LiveData for phone bind and unbind results and for bind request state, and starts bind
 * requests as tasks on the short thread pool. At construction, three of the four LiveData get a
 * permanent observer through observeForever; unbindState gets none here. The one-key overload
 * stores action and bindingMode before it submits its task. When an error reaches bindState, its
 * observer reads bindingMode and oneKeyEnabled to label the failure log.
 */
package app.account.viewmodel

import account2.BaseUserInfo
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.prefs.DeviceUtils
import com.pelnemex.common.Thread.ThreadManager
import com.zhy.http.okhttp.model.State

class AccountBindPhoneViewModel(app: Application) :
    BaseViewModel(app) {
    @JvmField
    val phoneBindResult = MutableLiveData<BaseUserInfo>().also {
        it.observeForever(DispatchObserver(0,this))
    }
    @JvmField
    val phoneUnbindResult = MutableLiveData<BaseUserInfo>().also {
        it.observeForever(ResultObserver(0))
    }
    @JvmField
    val bindState = MutableLiveData<State>().also {
        it.observeForever(ActionObserver(0,this))
    }
    @JvmField
    val unbindState = MutableLiveData<State>()

    @JvmField
    var bindingMode = false
    /**
     * Read once at construction; it chooses the p1/p3 failure labels over p2/p4.
     */
    val oneKeyEnabled = DeviceUtils.isMainlandDistribution()
    @JvmField
    var action = ""

    /** The bind-email page's form (its phone is empty): the rebind scene rebinds the email, any other binds it. */
    fun bindPhone(userId: String, token: String, phone: String, email: String, password: String, scene: api.SceneApi.Scene) = ThreadManager.getShortPool().execute(if (scene == api.SceneApi.Scene.SCENE_REBIND) BindRequestTask(this, token, userId, email, password, 0) else EmailRequestTask(this, token, userId, email, password).also { action = "bindEmail" })

    fun bindPhone(
        userId: String,
        token: String,
        params: Map<String, String>,
        useUnicomNumber: Boolean
    ) {
        action = "bindPhoneOneKey"
        bindingMode = useUnicomNumber
        ThreadManager.getShortPool().execute(ParamsRequestTask(this, token, userId, params))
    }

}
