/*
 * A Function0 that does nothing, shared through one static instance.
 */
package app.ui.input

import app.functional.Function0

class NoOpCallbackTwo: Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance = NoOpCallbackTwo()
    }
}
