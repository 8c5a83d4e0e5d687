/*
 * Declares the ARouter provider contract that other modules call to open account screens, start
 * logins and fetch account data as strings.
 */
package com.melvovan.picwish.module.login.export.provider

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface LoginService : IProvider {
    fun openAccountCenter(activity: Activity)
    fun login(activity: Activity)
    fun autoLogin()
    fun anonLogin2(): String
    fun logout()
    fun getUserInfo(userId: String?): String
    fun getVipInfo2(): String
}
