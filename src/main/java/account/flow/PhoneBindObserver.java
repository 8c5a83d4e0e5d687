/*
 * Watches the state of a phone bind request and reacts only to errors, after first closing the
 * one-key login page. A phone already bound to another user gets a confirm dialog whose confirm
 * action is built from the activity and the finish callback. Any other error goes to the shared
 * error dialog helper, and the screen is then finished at once.
 */
package account.flow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dratalor.account.main.R;
import com.zhy.http.okhttp.model.State;

import app.account.dialog.ConfirmDialog;
import kotlin.jvm.functions.Function0;
import app.login2.OneKeyLoginHelper;
import common2.ErrorDialogHelper;

public final class PhoneBindObserver implements Observer {
    public final FragmentActivity activity;
    public final Function0 finishActivity;

    public PhoneBindObserver(FragmentActivity fragmentActivity, Function0 function0) {
        this.activity = fragmentActivity;
        this.finishActivity = function0;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        State state = (State) obj;
        // Loading and success states fall through with no effect; only an error state acts.
        if (!(state instanceof State.Loading) && state instanceof State.Error) {
            OneKeyLoginHelper.quitLoginPage();
            // 11020: the phone number is already bound to another user
            if (((State.Error) state).getStatus() == 11020) {
                ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
                String message = this.activity.getString(R.string.account_center_alreadyPhoneBoundAnotherUser);
                dialog.setContent(message);
                // The same message is set on the dialog and also stored through the companion as
                // pending content.
                ConfirmDialog.Companion.setPendingContent(message);
                // On this path the finish callback is not run here. It is handed, together with
                // the activity, to the action that runs when the dialog is confirmed.
                dialog.setConfirmCallback(new BindFailToastAction(this.activity, this.finishActivity));
                dialog.show(this.activity.getSupportFragmentManager(), "");
            } else {
                // Any error status other than 11020 is shown through the helper, and the activity
                // is finished right after.
                ErrorDialogHelper.showError(this.activity, (State.Error) state, 3);
                this.finishActivity.invoke();
            }
        }
    }
}
