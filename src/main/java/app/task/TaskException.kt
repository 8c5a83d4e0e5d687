package app.task

/** A background task's failure, with the step's error code. */
class TaskException(message: String, val code: Int) : Exception(message)
