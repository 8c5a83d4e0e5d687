/*
 * Shows the update dialog for a VersionInfo; as a function value, it can be passed wherever a
 * (VersionInfo) -> Unit callback is expected.
 */
package app.main.dialog

import androidx.core.os.bundleOf
import com.melvovan.picwish.module.main.data.VersionInfo
import com.melvovan.picwish.module.main.ui.main.MainActivity
import dialogs.UpdateDialog

class VersionDialogLauncher(
    private val activity: MainActivity
) : (VersionInfo) -> Unit {
    override fun invoke(versionInfo: VersionInfo) {
        // Nothing is shown once the activity is destroyed, since its fragment manager can no
        // longer host the dialog.
        if (!activity.isDestroyed) {
            val dialog = UpdateDialog().apply {
                arguments = bundleOf(
                    "versionInfo" to versionInfo,
                )
            }
            dialog.show(activity.supportFragmentManager, "")
        }
    }
}
