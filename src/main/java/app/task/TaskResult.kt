package app.task

/** The outcome of a task run by CommonUtils.launchIn: its value, or a Failure holding the error. */
class TaskResult(@JvmField val value: Any?) {
    class Failure(@JvmField val error: Exception?)
}
