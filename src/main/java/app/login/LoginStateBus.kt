/*
 * Publishes login events on one named LiveEventBus channel, so every observer of loginStateEvent
 * receives what postLoginState sends.
 */
package app.login

import com.pelnemex.common.event.LiveEventBus
import app.login.event.LoginEvent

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
