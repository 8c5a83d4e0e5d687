/*
 * A no-argument callback for a failed bind: it backs out of the binder activity when that activity
 * hosts the fragment, then shows a failure toast.
 */
package account

import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountBinderActivity

class BindFailCallback(private val fragment: BindEmailFragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? AccountBinderActivity)?.onBackPressed()
        ToastUtil.showSafe(fragment.context, R.string.account_bind_fail)
    }
}
