// Stand-in for the support library's ActivityCompat as Jetifier maps it: ARouter 1.5.2 (arouter-api),
// built before AndroidX, starts routed activities through android.support.v4.app.ActivityCompat; an
// app build jetifies that call to androidx.core's ActivityCompat. The registry's support-compat 28
// cannot stand beside androidx.core (its resources redefine the same attributes), so this class
// hands ARouter's two calls to androidx.core.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    protected ActivityCompat() {
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
