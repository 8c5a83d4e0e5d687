package com.pelnemex.permission.ui;

import android.content.DialogInterface;

/**
 * The "exit" button of the denied-permission dialog: closes the activity.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    private final PermissionsActivity activity;

    public ExitClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
