/*
 * A base Application that sets up app-wide services in onCreate: routing (supplied by subclasses
 * through initRouter), a shared HTTP client and its interceptors, common business settings,
 * tracking and module lifecycle proxies. A stored flag decides whether onCreate calls
 * agreePrivacyAndInit; when the flag is false, monitoring and user-cache loading start
 * immediately. Low-memory, trim and terminate events are passed on to AppLifeCycleManager after
 * the framework's own handling.
 */
package com.melvovan.picwish.lib.base

import app.user.ReadCacheErrorCallback
import app.user.ReadCacheSuccessCallback
import app.user.ReadUserInfoCacheTask
import app.user.UserManager

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex

import com.pelnemex.common.business.CommonBusinessApplication
import com.pelnemex.common.business.builder.FlyerBuilder
import com.pelnemex.common.business.builder.LogBuilder
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper

import lifecycle.AppLifeCycleManager
import java.util.concurrent.TimeUnit

import androidx.constraintlayout.core.state.f_2

import appinfo.AppInfo
import app.network2.RequestCache
import app.crypto.CryptoHelper
import app.network.AuthInterceptor
import app.network.NetworkCacheHelper
import app.network4.HeaderRewriteInterceptor
import app.network4.ResponseUnwrapInterceptor
import app.storage2.MmkvStore
import http.HttpClient
import tracker.TrackerContext

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

abstract class BaseApplication : Application() {

    companion object {
        /**
         * Set at the start of onCreate; because it is lateinit, reading it before then throws.
         */
        lateinit var instance: BaseApplication
    }

    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the extra dex files before onCreate runs, so classes outside the main dex can
        // be loaded from then on.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initRouter()
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // The first call builds the client with 30-second connect, read and write timeouts. The
        // later calls in this method pass null and add interceptors to whatever client the call
        // returns.
        HttpClient.getInstance(builder.connectTimeout(30L, unit).readTimeout(30L, unit).writeTimeout(30L, unit))
        val cryptoHelper = CryptoHelper()
        // Each helper gets a single interceptor, added to the client only once
        synchronized(RequestCache.lock) {
            val interceptorMap = RequestCache.activeRequests
            // The map key is the new CryptoHelper, so a second header interceptor is added only if
            // no equal key is already stored.
            if (!interceptorMap.containsKey(cryptoHelper)) {
                interceptorMap[cryptoHelper] = HeaderRewriteInterceptor(cryptoHelper)
                HttpClient.getInstance(null).addInterceptor(interceptorMap[cryptoHelper] as Interceptor)
            }
        }
        HttpClient.getInstance(null).addInterceptor(AuthInterceptor())
        HttpClient.getInstance(null).addInterceptor(ResponseUnwrapInterceptor())
        val interceptor = HttpLoggingInterceptor()
        // With level NONE, this interceptor logs nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        HttpClient.getInstance(null).addInterceptor(interceptor)
        NetworkCacheHelper.getInstance().initialize()
        val logBuilder = LogBuilder()
        // The flag stays false when the MMKV store is null, so the privacy-dependent setup below
        // then runs at once.
        var initAfterAgreePrivacy = false
        logBuilder.setPrintLog(false)
        logBuilder.setTag("ChatAi")
        AppInfo.init("YOUR_PRO_ID", "Android LetsView Chat", packageName)
        val flyerBuilder = FlyerBuilder()
        flyerBuilder.setProId("YOUR_PRO_ID")
        flyerBuilder.setAfDevKey("")
        val mmkv = MmkvStore.getInstance().mmkv
        if (mmkv != null) {
            // A key that was never stored reads as true.
            initAfterAgreePrivacy = mmkv.decodeBool("key_show_terms", true)
        }
        CommonBusinessApplication.getInstance().applicationOnCreate(this).setLogBuilder(logBuilder)
            .setFlyerBuilder(flyerBuilder, f_2(7)).setReleaseUploadCrash(true)
            .setProId("YOUR_PRO_ID").setInitAfterAgreePrivacy(initAfterAgreePrivacy).init()
        // When the flag is false, monitoring and user-cache loading run now, after the common
        // business init.
        if (!initAfterAgreePrivacy) {
            agreePrivacyAndInit()
        }
        TrackerContext.context = applicationContext
        Log.d("TrackerApplication", "init over!!")
        // Register the lifecycle proxies generated for each module
        AppLifeCycleManager.registerAppLike("com.hm.iou.lifecycle.apt.proxy.AppLife\$\$LoginApplicationLike\$\$Proxy")
        AppLifeCycleManager.registerAppLike("com.hm.iou.lifecycle.apt.proxy.AppLife\$\$MainApplicationLike\$\$Proxy")
        AppLifeCycleManager.registerAppLike("com.hm.iou.lifecycle.apt.proxy.AppLife\$\$VipApplicationLike\$\$Proxy")
        AppLifeCycleManager.registerAppLike("com.hm.iou.lifecycle.apt.proxy.AppLife\$\$CutoutApplicationLike\$\$Proxy")
        // Callbacks receive onCreate in priority order, not registration order.
        AppLifeCycleManager.init(this)
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        AppLifeCycleManager.onLowMemory()
    }

    final override fun onTerminate() {
        super.onTerminate()
        AppLifeCycleManager.onTerminate()
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Every trim level is forwarded to the registered callbacks with its level.
        AppLifeCycleManager.onTrimMemory(level)
    }

    /**
     * Empty by default; subclasses override it, and it runs only from agreePrivacyAndInit.
     */
    open fun initMonitoring() {

    }

    /**
     * Records the privacy agreement before monitoring starts, then launches the user manager with
     * a cached-user-info read task and its success and error callbacks.
     */
    fun agreePrivacyAndInit() {
        AsmPrivacyHookHelper.agreePrivacy()
        initMonitoring()
        val userManager = UserManager.getInstance()
        userManager.launchBlock(
            false,
            false,
            ReadUserInfoCacheTask(userManager),
            ReadCacheSuccessCallback(userManager),
            ReadCacheErrorCallback(userManager)
        )
    }

    /**
     * Called from onCreate right after instance is set and before the HTTP client is built.
     */
    abstract fun initRouter()
}
