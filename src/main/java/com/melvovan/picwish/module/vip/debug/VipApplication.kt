/*
 * Runs the VIP module as its own application on top of BaseApplication, repeating the start-up
 * that VipApplicationLike performs inside the host. initRouter prepares PaymentEventHub by storing
 * the application context, copying the debug flag from AppConfig metadata into the hub's
 * subscribed field and subscribing the hub. onCreate calls super first and then requests products
 * for the default locale's language through ProductManager under the "asyncProducts" key.
 */
package com.melvovan.picwish.module.vip.debug

import android.text.TextUtils
import app.gateway.GatewayHelper
import app.payment2.PaymentEventHub
import app.payment3.ProductFetcher
import app.payment3.ProductManager
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.picwish.lib.base.BaseApplication
import java.util.Locale

class VipApplication : BaseApplication() {

    override fun initRouter() {
        val hub = PaymentEventHub.SingletonHolder.INSTANCE
        PaymentEventHub.appContext = applicationContext
        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
            GatewayHelper.init(PaymentEventHub.appContext, "", "")
        }
        hub.subscribed = AppConfig.meta().isDebug
        hub.subscribe()
    }

    override fun onCreate() {
        // Called before the product request so that base application set-up has finished first.
        super.onCreate()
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
}
