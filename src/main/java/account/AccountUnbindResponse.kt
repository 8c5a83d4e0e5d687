package account

/** An answer to releasing the bound email: its status [code] and that [email]. */
class AccountUnbindResponse(val code: Int, val email: String?)
