package com.melvovan.picwish

import android.os.Handler
import android.os.Looper

import com.pelnemex.common.logger.Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformanceInitializer
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.config.ConfigResolver
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.session.SessionManager
import com.melvovan.picwish.lib.base.BaseApplication

class LetsViewChatApplication : BaseApplication() {
    val mainHandler = Handler(Looper.getMainLooper())

    override fun initRouter() {
        // On failure, the router is switched to debug mode and setup is retried once. A second
        // exception propagates out of onCreate.
        try {
            ARouter.init(this)
        } catch (e: Exception) {
            Logger.e("PicWishApplication", "Init router error: ${e.message}")
            // Switch the router to debug mode before retrying
            ARouter.openDebug()
            ARouter.init(this)
        }
    }

    override fun initMonitoring() {
        // Initialize Firebase and turn on crash report collection. The stored collection
        // preference is written as true.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Performance monitoring setup
        ConfigResolver.getInstance().setContentProviderContext(applicationContext)
        val appStateMonitor = AppStateMonitor.getInstance()
        appStateMonitor.registerActivityLifecycleCallbacks(applicationContext)
        appStateMonitor.registerForAppColdStart(FirebasePerformanceInitializer())
        val trace = AppStartTrace.getInstance()
        trace.registerActivityLifecycleCallbacks(this)
        // Posted to the main looper, so it runs after the current main-thread work, including
        // onCreate, returns.
        mainHandler.post(AppStartTrace.StartFromBackgroundRunnable(trace))
        SessionManager.getInstance().initializeGaugeCollection()
    }
}
