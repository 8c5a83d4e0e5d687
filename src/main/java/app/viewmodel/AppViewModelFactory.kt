package app.viewmodel

import android.app.Application

/**
 * Adds no behaviour; everything comes from AndroidViewModelFactory built with the application.
 */
class AppViewModelFactory (app: Application) : androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(app)
