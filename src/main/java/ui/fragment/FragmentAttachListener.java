/*
 * Hands an activity to dialogs as they attach to a FragmentManager, with kind choosing the
 * activity type and the dialogs. Kind 0 treats the activity as DeleteAccountActivity and makes it
 * the presenter of UnregisterDialog or PasswordDialog. Any other kind treats it as MainActivity
 * and makes it the listener of UpdateDialog or HelpBottomSheet. Other fragments are left
 * unchanged. Because this runs on every attach, dialogs that the framework recreates also get the
 * reference again.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.melvovan.picwish.lib.common.ui.BaseActivity;
import com.melvovan.picwish.module.login.ui.DeleteAccountActivity;
import com.melvovan.picwish.module.main.ui.main.MainActivity;

import login.dialog.PasswordDialog;
import login.dialog.UnregisterDialog;

import dialogs.UpdateDialog;

import app.ui.bottomsheet.HelpBottomSheet;

public final class FragmentAttachListener implements FragmentOnAttachListener {

    public final int kind;
    public final BaseActivity activity;

    public FragmentAttachListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The cast comes before any instanceof check, so a kind that does not match the
                // activity's real class throws ClassCastException on the first attach of any
                // fragment.
                DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) activity;
                if (fragment instanceof UnregisterDialog) {
                    ((UnregisterDialog) fragment).presenter = deleteAccountActivity;
                    return;
                } else if (fragment instanceof PasswordDialog) {
                    ((PasswordDialog) fragment).presenter = deleteAccountActivity;
                    return;
                } else {
                    return;
                }
            default:
                MainActivity mainActivity = (MainActivity) activity;
                if (fragment instanceof UpdateDialog) {
                    ((UpdateDialog) fragment).listener = mainActivity;
                    return;
                } else if (fragment instanceof HelpBottomSheet) {
                    ((HelpBottomSheet) fragment).listener = mainActivity;
                    return;
                } else {
                    return;
                }
        }
    }
}
