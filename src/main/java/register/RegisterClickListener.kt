package register

import android.content.Intent
import android.view.View
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.pelnemex.common.safeStartActivity
import common2.AuthUtils

/**
 * The register link of the login screens: opens the e-mail sign-up page. [kind] 1 is the link of
 * the e-mail login page.
 */
class RegisterClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> if (!AuthUtils.isFastClick()) {
                view.context.safeStartActivity(Intent(view.context, AccountRegisterActivity::class.java))
            }
        }
    }
}
