package app.result

/**
 * A failed task as the app reports it: code (-1 unknown, -2 network, -3 timeout, -4 JSON parse, or
 * the server's code), a message for the user, and the cause's own message.
 */
class ApiError(val code: Int, val errorMsg: String, val errorLog: String?) : Exception(errorMsg)
