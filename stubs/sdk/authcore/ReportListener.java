// Stand-in for the carriers' one-key login SDK's action relay (under the name the app's code gives
// it), a vendor AAR that no registry serves: hands the user's actions on the auth page to the
// action listener the app set on the reporter.
package authcore;

import authlistener.AuthActionListener;
import listener.WeChatPayLogic;

public final class ReportListener implements WeChatPayLogic {
    private final AuthReporter reporter;

    public ReportListener(AuthReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onAction(int action, int code, String message) {
        AuthActionListener listener = reporter.bindCallback;
        if (listener != null) {
            listener.onAction(action, code, message);
        }
    }
}
