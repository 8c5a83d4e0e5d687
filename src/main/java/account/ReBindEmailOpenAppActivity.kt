package account

import androidx.appcompat.app.AppCompatActivity

/** The page opened once the old email is released for a rebind; the bind page hands it these extras. */
class ReBindEmailOpenAppActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_USER_ID = "extra_user_id"
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_EMAIL = "extra_email"
    }
}
