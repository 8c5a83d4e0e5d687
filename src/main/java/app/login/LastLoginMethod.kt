/*
 * Reads the stored last login method once, through SpUtils, when the object is first loaded. Each
 * call then checks the login configuration flags to decide whether that method may be shown and
 * whether its channel is still enabled.
 */
package app.login

import app.ui.observer.AppContext
import com.pelnemex.common.SpUtils

object LastLoginMethod {
    //上次登录方式
    @JvmField
    var lastLoginMethod: String? = SpUtils.getString(
        AppContext.context, "last_time_login_method"
    )

    /**
     * 上次登录方式，未开启显示时为空字符串
     */
    fun currentLoginMethod(): String? {
        // When display is switched off this returns an empty string, which the getter below
        // matches to the else branch and so reports false.
        return if (AppContext.LoginConfig.instance.lastLoginMethodEnabled) lastLoginMethod else ""
    }

    val isLoginMethodEnabled: Boolean
        /**
         * 判断上次登录方式是否是可用的
         *
         * @return 判断
         */
        get() {
            val method = currentLoginMethod()
            if (method == null) {
                return false
            }
            return when (method) {
                "phonepassword" -> true
                "wechat" -> AppContext.LoginConfig.instance.wechatEnabled
                "qq" -> AppContext.LoginConfig.instance.qqEnabled
                "dingding" -> AppContext.LoginConfig.instance.dingdingEnabled
                "verificationcode" -> true
                else -> false
            }
        }
}
