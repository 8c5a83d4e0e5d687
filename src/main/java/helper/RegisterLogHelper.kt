package helper

import androidx.lifecycle.ViewModelProvider
import app.account.viewmodel.AccountRegisterViewModel
import com.dratalor.accountui.ui.activity.AccountRegisterActivity

/** The register page hands its source to its view model, which counts a successful registration under it. */
object RegisterLogHelper {
    fun logRegisterSuccess(activity: AccountRegisterActivity) {
        ViewModelProvider(activity)[AccountRegisterViewModel::class.java].tag = activity.source
    }
}
