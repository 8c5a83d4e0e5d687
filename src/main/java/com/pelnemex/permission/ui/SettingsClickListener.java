package com.pelnemex.permission.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The "settings" button of the denied-permission dialog: opens the app's system settings page,
 * where the permissions can be granted.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    private final PermissionsActivity activity;

    public SettingsClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
