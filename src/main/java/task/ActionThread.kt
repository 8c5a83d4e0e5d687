package task

/**
 * Runs the action once on its own thread when started. Exceptions are not caught here.
 */
class ActionThread(private val action: () -> Unit) : Thread() {

    override fun run() {
        action()
    }
}
