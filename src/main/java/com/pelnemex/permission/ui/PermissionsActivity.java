/*
 * Requests the runtime permissions named in its launch intent and then closes itself. onCreate
 * reads the permission array and two flags, asks PermissionsChecker which permissions are still
 * missing, and either requests those or finishes at once. onRequestPermissionsResult finishes when
 * everything is granted. Otherwise it finishes, or, if showSecondDialog is set, first shows a
 * dialog offering exit or settings. startForResult decides whether RESULT_OK is set before
 * finishing.
 */
package com.pelnemex.permission.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.pelnemex.common.PermissionsChecker;


public class PermissionsActivity extends AppCompatActivity {
    public boolean startForResult = false;//是否需要回调

    public boolean showSecondDialog = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("PermissionsActivity", "onCreate");

        // Without the permission extra there is nothing to ask for, so the activity closes without
        // setting any result.
        if (getIntent() == null || !getIntent().hasExtra("com.pelnemex.extra.permission")) {
            finish();
            return;
        }

        String[] permissions = getIntent().getStringArrayExtra("com.pelnemex.extra.permission");

        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }

        startForResult = getIntent().getBooleanExtra("com.pelnemex.extra.start_type", false);
        showSecondDialog = getIntent().getBooleanExtra("com.pelnemex.extra.show_second_dialog", false);

        // A null return means nothing is missing, so no system prompt appears. Request code 0
        // matches the check in onRequestPermissionsResult.
        String[] lackPermissions = PermissionsChecker.getLackPermission(getApplicationContext(), permissions);
        if (lackPermissions != null) {
            ActivityCompat.requestPermissions(this, lackPermissions, 0);
        } else {
            //调用startActivityForResult启动本Activity时，需要返回结果
            if (startForResult) {
                setResult(RESULT_OK);
            }

            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent calls return it instead of the launch intent.
        super.setIntent(intent);

        super.onNewIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A partial grant or a different request code falls through to the dialog or a plain
        // finish, without setting RESULT_OK.
        if (requestCode == 0 && PermissionsChecker.hasAllPermissionsGranted(grantResults)) {
            //调用startActivityForResult启动本Activity时，需要返回结果
            if (startForResult) {
                setResult(RESULT_OK);
            }

            finish();
        } else if (showSecondDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.permission_title);
            builder.setMessage(R.string.help_text);
            builder.setNegativeButton(R.string.exit, new ExitClickListener(this));
            builder.setPositiveButton(R.string.settings, new SettingsClickListener(this));
            builder.setCancelable(false);
            builder.show();
        } else {
            finish();
        }
    }
}
