/*
 * Wraps AccountCenterActivity.requestThirdBind as a two-argument function, casting the untyped map
 * to a mutable string map.
 */
package com.dratalor.accountui.ui.activity

class ThirdBindCallbackA(@JvmField val activity: AccountCenterActivity) : Function2<String, Map<*,*>, Unit> {
    override fun invoke(provider: String, params: Map<*,*>) {
        @Suppress("UNCHECKED_CAST")
        activity.requestThirdBind(provider, params as MutableMap<String, String>)
    }
}
