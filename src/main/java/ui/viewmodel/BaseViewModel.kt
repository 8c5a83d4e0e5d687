/*
 * Gives each ViewModel subclass a tag equal to its runtime simple class name.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    val tag: String = this@BaseViewModel.javaClass.simpleName
}
