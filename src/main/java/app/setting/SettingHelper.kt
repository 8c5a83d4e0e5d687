package app.setting

import bg.CommonUtils.Companion.finishWithTransition
import com.melvovan.picwish.module.main.ui.setting.SettingActivity

/**
 * The settings screen's answer to a changed account, as the shared observer calls it: like the
 * screen's own AccountInfoEvent observer, it closes the screen.
 */
object SettingHelper {
    @JvmStatic
    fun refreshAccountInfo(activity: SettingActivity) = activity.finishWithTransition()
}
