/*
 * Declares the one-key login steps: SDK setup, a prepare step, and startLogin taking separate
 * portrait and landscape AuthState configs, each with an optional callback.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.app.Activity
import android.app.Application
import auth2.AuthState

interface OneKeyLoginInterface {
    fun initSDK(application: Application, callback: OneKeyLoginCallback?)
    fun loginPrepare(callback: OneKeyLoginCallback?)
    fun startLogin(activity: Activity, finishActivity: Boolean, portraitConfig: AuthState, landscapeConfig: AuthState, callback: OneKeyLoginCallback?)
    fun finishActivity()
}
