package app.viewmodel

import android.app.Application

/**
 * Adds no behaviour; everything comes from a1.a_2 built with the application.
 */
class AppViewModelFactory (app: Application) : a1.a_2(app)
