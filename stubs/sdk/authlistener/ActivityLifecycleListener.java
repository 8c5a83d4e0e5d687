// Stand-in for a listener of the carriers' one-key login SDK (under the name the app's code gives it),
// a vendor AAR that no registry serves.
package authlistener;

import android.app.Activity;

public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);
}
