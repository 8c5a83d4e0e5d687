package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * View model of the account screens: holds the application that it was created with.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application)
