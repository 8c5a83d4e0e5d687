/*
 * Adapts requestThirdBind on AccountCenterActivity to a Function2 callback, casting the parameter
 * map to a mutable string map.
 */
package com.dratalor.accountui.ui.activity

class ThirdBindCallbackC(@JvmField val activity: AccountCenterActivity) : Function2<String, Map<*,*>, Unit> {
    override fun invoke(provider: String, params: Map<*,*>) {
        @Suppress("UNCHECKED_CAST")
        activity.requestThirdBind(provider, params as MutableMap<String, String>)
    }
}
