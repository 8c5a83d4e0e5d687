package account

/**
 * Answer statuses the account pages tell apart. The numbers are those the tree's own checks use
 * (200 success, 11020 bound to another account, 11040 bad password, 11080 too many captchas sent);
 * the statuses nothing in the tree numbers are [UNNUMBERED] and match no answer.
 */
object AccountCode {
    private const val UNNUMBERED = Int.MIN_VALUE
    const val MESSAGE_OK = 200
    const val MESSAGE_BIND_ACCOUNT_EXISTED = 11020
    const val MESSAGE_BIND_PHONE_EXISTED = UNNUMBERED
    const val INVALID_PARAMS_ERROR = 11040
    const val MESSAGE_BIND_PASS_CODE_WRONG_ERROR = UNNUMBERED
    const val MESSAGE_CAPTCHA_EXPIRED = UNNUMBERED
    const val MESSAGE_BIND_ACCOUNT_UNRELATED_ERROR = UNNUMBERED
    const val MESSAGE_BIND_ALREADY_BIND_EMAIL = UNNUMBERED
    const val MESSAGE_BIND_BINDING_ERROR = UNNUMBERED
    const val MESSAGE_SEND_SUCCESS = 200
    const val MESSAGE_FREQUENCY_LIMIT = 11080
    const val MESSAGE_VERIFY_LIMIT = UNNUMBERED
    const val MESSAGE_INVALID_VERIFY_CODE_ERROR = UNNUMBERED
    const val MESSAGE_VERIFY_CODE_OVERDUE_ERROR = UNNUMBERED
}
