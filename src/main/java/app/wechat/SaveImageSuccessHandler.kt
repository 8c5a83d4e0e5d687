/*
 * Shows the group-saved string as a toast when the save returned a Uri; a null Uri from a failed
 * save shows nothing.
 */
package app.wechat

import android.net.Uri
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.main.ui.setting.WechatGroupActivity
import toast.ToastUtils

internal class SaveImageSuccessHandler(private val activity: WechatGroupActivity) {
    suspend fun onSuccess(uri: Uri?) {
        if (uri != null) {
            ToastUtils.showToastById(activity, R.string.key_group_saved)
        }
    }
}
