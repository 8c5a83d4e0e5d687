/*
 * Builds the dialog's address from its action name and parameters (an empty Bundle when null) and
 * stores it in the inherited uri. The store is skipped when CrashGuard has disabled this object,
 * and any throw from it goes to CrashGuard.handle.
 */
package app.auth

import android.net.Uri
import android.os.Bundle
import app.core.SdkConfig
import app.safety.CrashGuard

class AuthDialog(actionName: String, params: Bundle?) :
    CancelableDialog(
        actionName, params
    ) {

    init {
        var params = params
        if (params == null) {
            params = Bundle()
        }
        val uri: Uri
        // Only "oauth" gets the fixed oauth/authorize path; "share" becomes the path prefix plus
        // "/dialog/share".
        uri = if (actionName == "oauth") {
            WebDialogs.buildUri(params, AuthSettings.getDialogAuthority(), "oauth/authorize")
        } else {
            WebDialogs.buildUri(params, AuthSettings.getDialogAuthority(), SdkConfig.getPathPrefix() + "/dialog/" + actionName)
        }
        // the assignment is skipped once this object is marked as failing
        if (!CrashGuard.isDisabled(this)) {
            try {
                this.uri = uri
            } catch (e: Throwable) {
                CrashGuard.handle(this, e)
            }
        }
    }
}
