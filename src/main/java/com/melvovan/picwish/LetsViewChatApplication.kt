package com.melvovan.picwish

import android.app.Application
import android.os.Handler
import android.os.Looper

import com.pelnemex.common.logger.Logger
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.session.SessionManager
import com.melvovan.picwish.lib.base.BaseApplication

import g7.j_2

import app.router.a_2
import app.router.d_2

import t8.f_2

class LetsViewChatApplication : BaseApplication() {
    val mainHandler = Handler(Looper.getMainLooper())

    override fun initRouter() {
        // On failure, the router's debug flag is set under both class locks and setup is retried
        // once. A second exception propagates out of onCreate.
        try {
            a_2.c(this)
        } catch (e: Exception) {
            Logger.e("PicWishApplication", "Init router error: ${e.message}")
            // Switch the router to debug mode before retrying
            synchronized(a_2::class.java) {
                synchronized(d_2::class.java) {
                    d_2.b_4 = true
                    d_2.a.info("ARouter::", "ARouter openDebug")
                }
            }
            a_2.c(this)
        }
    }

    override fun initMonitoring() {
        // Initialize Firebase and turn on crash report collection
        l8.d_2.e(this)
        val firebaseApp = l8.d_2.b()
        firebaseApp.a()
        // Startup fails with NullPointerException if the Crashlytics component is absent.
        val crashlytics = firebaseApp.d.a(f_2::class.java) as f_2?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val core = crashlytics.a
        // This value is always true here, so collection is forced on. The stored preference is
        // written as true instead of being removed.
        val enabled: Boolean? = true
        val arbiter = core.b
        synchronized(arbiter) {
            if (enabled != null) {
                arbiter.f = false
            }
            val collectionEnabled = if (enabled != null) {
                enabled
            } else {
                val app = arbiter.b
                app.a()
                arbiter.a(app.a)
            }
            arbiter.g = collectionEnabled
            val editor = arbiter.a.edit()
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            editor.apply()
            // e records whether d has been completed. Enabling completes it at most once, and
            // disabling swaps in a fresh j_2 so it can be completed again.
            synchronized(arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.b(null)
                        arbiter.e = true
                    }
                } else if (arbiter.e) {
                    arbiter.d = j_2()
                    arbiter.e = false
                }
            }
        }

        // Performance monitoring setup
        val configResolver = w9.a_2.e()
        val appContext = applicationContext
        w9.a_2.d.b = fa.g_2.a(appContext)
        configResolver.c_3.b(appContext)
        val appStateMonitor = v9.a_2.a()
        synchronized(appStateMonitor) {
            // p prevents registering the lifecycle callbacks twice. Registration happens only when
            // the context is an Application.
            if (!appStateMonitor.p) {
                val lifecycleContext = applicationContext
                if (lifecycleContext is Application) {
                    lifecycleContext.registerActivityLifecycleCallbacks(appStateMonitor)
                    appStateMonitor.p = true
                }
            }
        }
        val coldStartSubscriber = u9.d_2()
        // g is only changed while holding f.
        synchronized(appStateMonitor.f) {
            appStateMonitor.g.add(coldStartSubscriber)
        }
        val trace = AppStartTrace.getInstance()
        trace.registerActivityLifecycleCallbacks(this)
        // Posted to the main looper, so it runs after the current main-thread work, including
        // onCreate, returns.
        mainHandler.post(AppStartTrace.StartFromBackgroundRunnable(trace))
        SessionManager.getInstance().initializeGaugeCollection()
    }
}
