package account

/** Status codes of the passport answers that the account pages tell apart (the stand-in server uses the same). */
object AccountCode {
    const val MESSAGE_OK = 200
    const val MESSAGE_SEND_SUCCESS = 200
    const val INVALID_PARAMS_ERROR = 400
    const val MESSAGE_BIND_ACCOUNT_EXISTED = 11020
    const val MESSAGE_BIND_PHONE_EXISTED = 11021
    const val MESSAGE_INVALID_VERIFY_CODE_ERROR = 11030
    const val MESSAGE_VERIFY_CODE_OVERDUE_ERROR = 11031
    const val MESSAGE_VERIFY_LIMIT = 11080
    const val MESSAGE_FREQUENCY_LIMIT = 11081
    const val MESSAGE_CAPTCHA_EXPIRED = 11031
    const val MESSAGE_BIND_BINDING_ERROR = 11050
    const val MESSAGE_BIND_ALREADY_BIND_EMAIL = 11022
    const val MESSAGE_BIND_ACCOUNT_UNRELATED_ERROR = 11023
    const val MESSAGE_BIND_PASS_CODE_WRONG_ERROR = 11040
}
