/*
 * Base for provider logins, where subclasses supply a type, request parameters and a provider
 * name. Each instance owns LiveData for the user result and the request state, and takes a
 * ThreadManager pool keyed "thirdPartLogin".
 */
package login.thirdparty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import account2.BaseUserInfo
import com.pelnemex.common.Thread.ThreadManager
import com.zhy.http.okhttp.model.State

abstract class ThirdPartyLogin {
    val loginResult = MutableLiveData<BaseUserInfo>()
    val state = MutableLiveData<State>()
    val threadPool = ThreadManager.getSinglePool("thirdPartLogin")
    abstract fun getType(): String
    abstract fun getParams(): LinkedHashMap<String, String>
    abstract fun getProviderName(): String

    /**
     * Permanent no-op observers keep both LiveData objects active without a lifecycle owner.
     */
    init {
        loginResult.observeForever(Observer<BaseUserInfo> {
        })
        state.observeForever(Observer<State> {
        })
    }

    /**
     * Only "dingding" and "quicklogin" change, to "dingtalk" and "flash"; any other name is
     * returned as is.
     */
    fun getPlatform(): String {
        return when(getProviderName()) {
            "google"-> {
                "google"
            }
            "twitter"-> {
                "twitter"
            }
            "wechat"-> {
                "wechat"
            }
            "qq"->{
                "qq"
            }
            "dingding"->{
                "dingtalk"
            }
            "facebook"->{
                "facebook"
            }
            "quicklogin"->{
                "flash"
            }
            else->{
                getProviderName()
            }
        }
    }
}
