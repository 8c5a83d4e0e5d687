/*
 * Carries a nullable region and account id as plain mutable properties.
 */
package app.account.viewmodel

import android.app.Application
import app.base.BaseViewModel

class AccountTrackViewModel(application: Application) : BaseViewModel(application) {
    var region: String? = null
    var accountId: String? = null
}
