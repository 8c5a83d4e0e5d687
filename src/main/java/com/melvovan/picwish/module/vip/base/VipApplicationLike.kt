/*
 * Starts the VIP module inside the host app as an IApplicationLike with priority 5. onCreate
 * stores the application context on PaymentEventHub, copies the debug flag from AppConfig metadata
 * into the hub's subscribed field and subscribes the hub. It then picks a language from the
 * default locale and hands a ProductFetcher for that language to ProductManager under the key
 * "asyncProducts". The context is stored before the hub subscribes and before products are
 * processed. The terminate and memory callbacks do nothing.
 */
package com.melvovan.picwish.module.vip.base

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.gateway.GatewayHelper
import app.payment2.PaymentEventHub
import app.payment3.ProductFetcher
import app.payment3.ProductManager
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import lifecycle.IApplicationLike
import java.util.Locale

class VipApplicationLike : IApplicationLike {

    override fun getPriority(): Int {
        return 5
    }

    override fun onCreate(context: Context) {
        val hub = PaymentEventHub.SingletonHolder.INSTANCE
        // The cast requires the given context to be an Application; any other Context throws
        // ClassCastException here.
        PaymentEventHub.appContext = (context as Application).applicationContext
        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
            GatewayHelper.init(PaymentEventHub.appContext, "", "")
        }
        hub.subscribed = AppConfig.meta().isDebug
        hub.subscribe()
        // Pick the product language from the locale, the country and the script
        val locale = Locale.getDefault()
        var language = locale.language
        val script = locale.script
        if (language == "") {
            if (LocalEnvUtil.getCountry() == "") {
                // lowercase makes the script check ignore case, so "Hant" and "hant" take the same
                // branch.
                if (script.lowercase() != "hant") {
                    language = ""
                } else {
                    language = ""
                }
            } else {
                language = ""
            }
        }
        ProductManager.processProducts("asyncProducts", ProductFetcher(language))
    }

    override fun onTerminate() {}

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}

}
