package com.google.android.material.textfield

import account.LoginFragment
import android.text.TextUtils
import android.view.View
import app.prefs.DeviceUtils
import com.dratalor.account.main.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil

/**
 * Click listener whose [kind] selects the handler; kind 6 is the "get code" button of the phone
 * login screen: it checks the phone number and the network, then asks for an SMS code.
 */
class c(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                val fragment = target as LoginFragment
                val phone = fragment.viewBinding.etAccount.text.toString()
                when {
                    TextUtils.isEmpty(phone) -> ToastUtil.showSafe(fragment.context, R.string.account_phone_empty)
                    !DeviceUtils.isMobileNumber(phone) -> ToastUtil.showSafe(fragment.context, R.string.account_phone_illegal)
                    !NetWorkUtil.isConnectNet(fragment.context) -> ToastUtil.show(fragment.context, R.string.account_not_net)
                    else -> fragment.captchaViewModel.sendPhoneCode(phone)
                }
            }
        }
    }
}
