/*
 * Forwards a provider name and parameter map to AccountCenterActivity.requestThirdBind, casting
 * the map to string keys and values.
 */
package com.dratalor.accountui.ui.activity

class ThirdBindCallbackB(@JvmField val activity: AccountCenterActivity) : Function2<String, Map<*,*>, Unit> {
    override fun invoke(provider: String, params: Map<*,*>) {
        @Suppress("UNCHECKED_CAST")
        activity.requestThirdBind(provider, params as MutableMap<String, String>)
    }
}
