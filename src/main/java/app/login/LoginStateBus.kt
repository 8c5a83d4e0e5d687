package app.login

import com.pelnemex.common.event.LiveEventBus
import events.LoginEvent

object LoginStateBus {
    @JvmField
    val loginStateEvent: LiveEventBus.Observable<LoginEvent> =
        LiveEventBus.get().with("LoginStateEvent", LoginEvent::class.java)

    /**
     * 登录状态
     */
    @JvmStatic
    fun postLoginState(loginEvent: LoginEvent) {
        loginStateEvent.postValue(loginEvent)
    }
}
