/*
 * Keeps one process-wide instance that holds the Application and its application context, which
 * getContext hands out statically. applicationOnCreate must run before getContext, because reading
 * the lateinit context earlier throws.
 */
package com.pelnemex.common

import android.app.Application
import android.content.Context

/**
 * Holds the application for the common library; CommonInitializer calls
 * applicationOnCreate(application).init() at start-up.
 */
class CommonApplication private constructor() {
    private lateinit var application: Application

    fun applicationOnCreate(application: Application): CommonApplication {
        this.application = application
        context = application.applicationContext
        return this
    }

    fun init(): CommonApplication = this

    companion object {
        private val instance = CommonApplication()
        private lateinit var context: Context

        @JvmStatic
        fun getInstance(): CommonApplication = instance

        @JvmStatic
        fun getContext(): Context = context
    }
}
