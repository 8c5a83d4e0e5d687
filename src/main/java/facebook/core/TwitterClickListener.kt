package facebook.core

import account.AccountLoginPwdFragment
import android.view.View
import app.login3.TwitterLoginManager
import common2.AuthUtils

/**
 * Click listener whose [kind] selects the handler; kind 9 is the Twitter button of the email
 * login screen, which starts the Twitter sign-in unless the tap came too fast or offline.
 */
class TwitterClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            9 -> {
                val fragment = target as AccountLoginPwdFragment
                if (!AuthUtils.isFastClick(view.context)) {
                    fragment.activity?.let { TwitterLoginManager.startLogin(it) }
                }
            }
        }
    }
}
