/*
 * Mirrors UserManager's user info as an observable value, using a listener registered on the
 * shared UserManager during construction.
 */
package app.user

import android.os.Looper
import android.util.Log
import app.account.model.UserInfo
import app.livedata.ObservableValue
import com.pelnemex.common.logger.Logger

class UserLiveData : ObservableValue<UserInfo?>() {

    companion object {
        @JvmField
        var instance: UserLiveData? = null
    }

    init {
        val userInfoListener: UserInfoListener = object : UserInfoListener {
            override fun onUserInfoChanged(userInfo: UserInfo?) {
                Logger.d("UserLiveData", "User info changed: $userInfo")
                // Assigns directly on the main looper and goes through postValue from any other
                // thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    value = userInfo
                } else {
                    postValue(userInfo)
                }
            }
        }

        //register
        val userManager = UserManager.getInstance()
        Log.d(
            "UserManager",
            "registerUserInfoChangeListener: $userInfoListener, contains: ${userManager.listeners.contains(userInfoListener)}"
        )
        // The listener is a fresh anonymous object without its own equals, so this check never
        // matches an earlier one, and each UserLiveData built adds another listener.
        if (!userManager.listeners.contains(userInfoListener)) {
            userManager.listeners.add(userInfoListener)
        }
    }
}
