// Stand-in for the AppLifecycle library's registry (AppLifeCycleManager; the library is on
// JitPack, which no registry here serves). The Application registers each module's generated
// proxy by class name; the registry makes one by reflection, keeps it if it is an
// IApplicationLike, and hands on the Application's lifecycle calls to all of them, onCreate in
// order of priority, highest first.
package lifecycle;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppLifeCycleManager {
    private static final String TAG = "AppLifeCycleManager";
    private static final List<IApplicationLike> APP_LIKES = new ArrayList<>();

    private AppLifeCycleManager() {
    }

    public static synchronized void registerAppLike(String className) {
        try {
            Object instance = Class.forName(className).getDeclaredConstructor().newInstance();
            if (instance instanceof IApplicationLike) {
                // One proxy per class: a class registered again replaces the earlier instance.
                APP_LIKES.removeIf(appLike -> appLike.getClass() == instance.getClass());
                APP_LIKES.add((IApplicationLike) instance);
            } else {
                Log.w(TAG, className + " is not an IApplicationLike");
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w(TAG, "cannot register " + className, e);
        }
    }

    public static synchronized void init(Context context) {
        Collections.sort(APP_LIKES, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (IApplicationLike appLike : APP_LIKES) {
            appLike.onCreate(context);
        }
    }

    public static synchronized void onTerminate() {
        for (IApplicationLike appLike : APP_LIKES) {
            appLike.onTerminate();
        }
    }

    public static synchronized void onLowMemory() {
        for (IApplicationLike appLike : APP_LIKES) {
            appLike.onLowMemory();
        }
    }

    public static synchronized void onTrimMemory(int level) {
        for (IApplicationLike appLike : APP_LIKES) {
            appLike.onTrimMemory(level);
        }
    }
}
