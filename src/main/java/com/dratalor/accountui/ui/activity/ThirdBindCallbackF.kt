/*
 * Turns a provider and untyped map into a requestThirdBind call on AccountCenterActivity, casting
 * the map to a mutable string map.
 */
package com.dratalor.accountui.ui.activity

class ThirdBindCallbackF(@JvmField val activity: AccountCenterActivity) : Function2<String, Map<*,*>, Unit> {
    override fun invoke(provider: String, params: Map<*,*>) {
        @Suppress("UNCHECKED_CAST")
        activity.requestThirdBind(provider, params as MutableMap<String, String>)
    }
}
