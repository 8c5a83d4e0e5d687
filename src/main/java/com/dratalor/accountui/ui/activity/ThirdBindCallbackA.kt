package com.dratalor.accountui.ui.activity

/**
 * Forwards the provider name and params to AccountCenterActivity.requestThirdBind.
 */
class ThirdBindCallbackA(@JvmField val activity: AccountCenterActivity) : Function2<String, Map<*,*>, Unit> {
    override fun invoke(provider: String, params: Map<*,*>) {
        activity.requestThirdBind(provider, params)
    }
}
