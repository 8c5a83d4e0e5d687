/*
 * Runs a callback when the keyboard's done or next action fires or when a key event with the Enter
 * key code arrives.
 */
package account.flow;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ImeSubmitListener implements TextView.OnEditorActionListener {
    public final Function0 invoker;

    public ImeSubmitListener(Function0 function0) {
        this.invoker = function0;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // IME action done (6), next (5) or the Enter key (66)
        if (i == 6 || i == 5 || (keyEvent != null && 66 == keyEvent.getKeyCode())) {
            this.invoker.invoke();
        }
        // Returning false leaves the action unconsumed, so the text view's own handling of done or
        // next still runs after the callback.
        return false;
    }
}
