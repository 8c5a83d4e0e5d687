package facebook.core

import account.CaptchaVerifyFragment2
import android.view.View
import com.dratalor.account.main.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import common2.AuthUtils

/**
 * Click listener whose [kind] selects the handler; kind 10 is the "get code" button of the safety
 * check, which sends a new code to the account being verified.
 */
class ClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            10 -> {
                val fragment = target as CaptchaVerifyFragment2
                if (AuthUtils.isFastClick()) return
                if (!NetWorkUtil.isConnectNet(fragment.context)) {
                    ToastUtil.show(fragment.context, R.string.account_not_net)
                } else {
                    fragment.sendCaptcha()
                }
            }
        }
    }
}
