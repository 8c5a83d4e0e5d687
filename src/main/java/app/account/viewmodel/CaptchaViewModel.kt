/*
 * Sends a verification code by phone or mail for one login scene and runs the resend countdown.
 * Each send sets the scene on the shared sceneApi object, posts a loading state, encrypts a POST
 * to the credentials endpoint and enqueues it, and the callback then fills sendResultLiveData and
 * stateLiveData. startCountdown posts the seconds left once a second until the count drops below
 * zero, and onCleared stops any timer that is still running.
 */
package app.account.viewmodel

import app.network2.BaseApiRequest
import http.builder.PostRequestBuilder
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.SceneApi
import api.SceneRebindResponseMapper
import api.SceneResponseMapper
import app.prefs.DeviceUtils
import app.setup.sceneApi
import com.zhy.http.okhttp.model.State
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.util.Timer
import java.util.TimerTask

class CaptchaViewModel(val loginScene: SceneApi.Scene) : ViewModel() {

    /**
     * create returns a CaptchaViewModel for the given scene whatever class is requested, so the
     * factory is meant only for CaptchaViewModel.
     */
    class SceneViewModelFactory(val scene: SceneApi.Scene) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CaptchaViewModel(scene) as T
        }
    }
    
    // liveData for send result
    val sendResultLiveData = MutableLiveData<Boolean>()

    // liveData for loading state
    val stateLiveData = MutableLiveData<State>()

    /**
     * Non-null only while a countdown runs, so startCountdown will not start a second timer; the
     * last tick and onCleared both reset it to null.
     */
    var _countdownTimer: Timer? = null

    val COUNTDOWN_SECONDS = 60

    val countdownLiveData = MutableLiveData<Int>()

    companion object {
        // 判断账号（邮箱或手机）是否合法
        // @return 1 合法，-1 空，-2 非法账号
        @JvmStatic
        fun validateAccount(account: String): Int {
            // An empty account returns -1 before the format check runs, so an empty string never
            // yields -2.
            if (TextUtils.isEmpty(account))
                return -1

            if (!DeviceUtils.isPhoneOrEmail(account))
                return -2

            return 1
        }
    }

    // 发送邮箱验证码
    fun sendEmailCode(email: String) {
        // While the current state is Loading, a new send does nothing, so a tap during a running
        // request starts no second one.
        if (stateLiveData.value is State.Loading) return

        sceneApi.apply {
            // sceneApi is one shared object, so the scene is assigned before any other call is
            // made on it in this block.
            scene = loginScene
            val params = LinkedHashMap<String, String>()
            params["email"] = email
            val body = toJsonParams(params)
            stateLiveData.postValue(State.loading())
            val url = getEndpoint2() + "/v2/credentials"
            // The request body is the result of encrypt over the url, the method and the JSON, not
            // the plain JSON.
            val content = encrypt(url, "POST", body)
            val builder = PostRequestBuilder()
            builder.url = url
            builder.headers = buildHeaders()
            builder.content = content
            builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            builder.build().enqueue(
                BaseApiRequest.LiveDataCallback(sendResultLiveData, stateLiveData, Boolean::class.javaObjectType, SceneResponseMapper(this))
            )
        }
    }

    // 发送手机验证码
    fun sendPhoneCode(telephone: String) {
        if (stateLiveData.value is State.Loading) return

        sceneApi.apply {
            scene = loginScene
            val params = LinkedHashMap<String, String>()
            params["telephone"] = telephone
            // Phone codes always carry the country code CN; apart from this field and the response
            // mapper, the request is built the same way as in sendEmailCode.
            params["country_code"] = "CN"
            val body = toJsonParams(params)
            stateLiveData.postValue(State.loading())
            val url = getEndpoint2() + "/v2/credentials"
            val content = encrypt(url, "POST", body)
            val builder = PostRequestBuilder()
            builder.url = url
            builder.headers = buildHeaders()
            builder.content = content
            builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            builder.build().enqueue(
                BaseApiRequest.LiveDataCallback(sendResultLiveData, stateLiveData, Boolean::class.javaObjectType, SceneRebindResponseMapper(this))
            )
        }
    }

    /**
     * 开始验证码倒计时
     */
    /** A code by SMS to a phone number, else by mail. */
    fun sendCaptcha(account: String) = if (DeviceUtils.isMobileNumber(account)) sendPhoneCode(account) else sendEmailCode(account)

    fun sendPhoneCaptcha(telephone: String) = sendPhoneCode(telephone)
    fun sendEmailCaptcha(email: String) = sendEmailCode(email)

    fun startCountdown() {
        if (_countdownTimer == null) {
            _countdownTimer = Timer()
            val task = object : TimerTask() {
                // Each task keeps its own count that starts at 60. With a first run at delay 0 and
                // then one run every 1000 ms, it posts 59, 58 … 0, and on the 61st run it cancels
                // the timer and posts -1.
                private var countDownSecond = COUNTDOWN_SECONDS
                
                override fun run() {
                    countDownSecond -= 1
                    if (countDownSecond < 0) {
                        _countdownTimer?.cancel()
                        _countdownTimer = null
                    }

                    // postValue is needed because run executes on the Timer thread; the final -1
                    // lets observers tell that the countdown has ended.
                    countdownLiveData.postValue(countDownSecond)
                }
            }
            _countdownTimer?.schedule(task, 0, 1000)
        }
    }

    /**
     * 取消验证码倒计时
     */
    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops the Timer thread from posting to countdownLiveData after the view
        // model is cleared.
        _countdownTimer?.cancel()
        _countdownTimer = null
    }
}
