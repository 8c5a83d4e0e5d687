/*
 * One step in a chain of permission requests, for SYSTEM_ALERT_WINDOW. request() calls proceed()
 * when the permission was not asked for, is already allowed or needs no runtime grant. Otherwise
 * it reports the permission as denied through the builder's callback, or just proceeds when no
 * callback is set. startRequest() creates a checkout fragment and ties it to the builder and this
 * request. It then opens the overlay settings screen through the fragment's launcher, or marks the
 * permission granted if overlays are already allowed.
 */
package permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

internal class OverlayPermission(permissionBuilder: PermissionBuilder) :
    PermissionRequest(permissionBuilder) {
    override fun request() {
        if (!builder.requested.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            proceed()
            return
        }
        // The device and the target SDK must both be M or later. A device on API 30 with target 22
        // takes the else branch and the permission counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && builder.targetSdkVersion() >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(builder.context)) {
                proceed()
                return
            }
            // Without a callback the denial is not reported, and the chain just moves on.
            if (builder.callback == null) {
                proceed()
            } else {
                val deniedPermissions = arrayListOf(
                    Manifest.permission.SYSTEM_ALERT_WINDOW
                )
                builder.callback!!.onPermissionResult(
                    requestCode,
                    deniedPermissions
                )
            }
        } else {
            // Before Android M the permission needs no runtime request, so it counts as granted.
            builder.granted.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
            builder.requested.remove(Manifest.permission.SYSTEM_ALERT_WINDOW)
            proceed()
        }
    }

    override fun startRequest(list: MutableList<String>) {
        val checkoutFragment = builder.createCheckoutFragment()
        checkoutFragment.permissionBuilder = builder
        checkoutFragment.permissionRequest = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                checkoutFragment.context
            )
        ) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // The "package:" URI opens this app's own page in the overlay settings.
            intent.setData(Uri.parse("package:" + checkoutFragment.requireActivity().packageName))
            checkoutFragment.overlayLauncher.launch(intent)
        } else {
            checkoutFragment.onPermissionGranted()
        }
    }
}
