/*
 * Handles a failed phone binding: it closes the current screen when the host is an
 * AccountBinderActivity, then shows a bind-failure toast.
 */
package account

import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountBinderActivity

class BindFailAction(private val fragment: BindPhoneFragment) : Function0<Unit> {

    override fun invoke() {
        (fragment.activity as? AccountBinderActivity)?.run {
            onBackPressed()
        }
        ToastUtil.showSafe(fragment.context, R.string.account_bind_fail)

    }
}
