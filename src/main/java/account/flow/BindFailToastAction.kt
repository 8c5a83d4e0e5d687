/*
 * Function object that shows the account_bind_fail toast on the given activity and then runs the
 * caller's onFailure callback, in that order.
 */
package account.flow

import androidx.fragment.app.FragmentActivity
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil

/**
 * 绑定失败后的处理动作
 *
 * 触发失败提示并执行自定义的后续操作。
 */
internal class BindFailToastAction(
    private val activity: FragmentActivity,
    private val onFailure: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        ToastUtil.showSafe(activity, R.string.account_bind_fail)
        onFailure()
    }
}
