/*
 * Forwards a context-available event to a static handler on the stored activity, with the int tag
 * a choosing which one: tag 0 calls the ComponentActivity handler, and any other tag calls the
 * FragmentActivity handler with the same context.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

// Context-available listener that delegates to one of two activity callbacks, chosen by a.
public final class c implements OnContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    public c(ComponentActivity activity, int i) {
        this.a = i;
        this.b = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context it) {
        switch (this.a) {
            case 0:
                ComponentActivity tmp0 = this.b;
                ComponentActivity.p(tmp0, it);
                return;
            default:
                // Any tag other than 0 casts b down to FragmentActivity, so the activity given to
                // the constructor must be one, or this cast throws ClassCastException.
                FragmentActivity tmp1 = (FragmentActivity) this.b;
                FragmentActivity.t(tmp1, it);
                return;
        }
    }
}
