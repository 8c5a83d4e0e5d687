package common2

import android.content.Context
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State

/**
 * Tells the user why an account request failed, from the HTTP code and the server's status.
 * [scene] names the request: 1 login, 3 bind, any other value a plain request.
 */
object ErrorDialogHelper {
    @JvmStatic
    @JvmOverloads
    fun showError(context: Context, state: State.Error, scene: Int = 0, showServerMessage: Boolean = true) {
        val resId = when {
            !NetWorkUtil.isConnectNet(context) -> R.string.account_not_net
            state.httpResponseCode == 401 -> R.string.account_login_session_expired
            state.status == 11040 -> R.string.account__password_invalid
            state.status == 11080 -> R.string.account_pwd_verify_code_send_over_recent_toast
            state.status == 11000 -> R.string.account_email_unregister
            showServerMessage && !state.errorMessage.isNullOrEmpty() -> {
                ToastUtil.show(context, state.errorMessage)
                return
            }
            scene == 1 -> R.string.account_login_fail
            scene == 3 -> R.string.account_bind_fail
            else -> R.string.account_net_error
        }
        ToastUtil.showSafe(context, resId)
    }

    /** The form the account screens call, with a second code after the scene; the scene decides. */
    @JvmStatic
    fun showError(context: Context, state: State.Error, scene: Int, flags: Int) = showError(context, state, scene, true)
}
