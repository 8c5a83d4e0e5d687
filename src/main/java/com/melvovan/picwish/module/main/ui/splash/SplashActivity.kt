/*
 * Entry activity that installs the system splash screen, then opens WelcomeActivity and finishes
 * itself. If the launcher icon is tapped while the app's task already exists, the activity
 * finishes at once instead.
 */
package com.melvovan.picwish.module.main.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.callbacks.DelegatingCallback
import bg.CommonUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 启动页
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    val created = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // A launcher MAIN intent into an existing task would stack a second splash screen. It is
        // finished here, and super.onCreate is still called because every activity must call it.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            val action = intent.action
            if (action != null) {
                if (action.equals(Intent.ACTION_MAIN, ignoreCase = false)) {
                    finish()
                    super.onCreate(savedInstanceState)
                    return
                }
            }
        }
        // The androidx splash screen library requires installSplashScreen to run before
        // super.onCreate.
        installSplashScreen().setKeepOnScreenCondition(
            DelegatingCallback(this)
        )
        super.onCreate(savedInstanceState)
        created.set(true)

        //跳转到欢迎页
        CommonUtils.startActivityWithTransition(this, WelcomeActivity::class.java, null)
        finish()
    }
}
