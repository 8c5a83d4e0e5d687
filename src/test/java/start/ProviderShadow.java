package start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Host fix (robolectric.properties): Android creates the manifest's content providers before it
 * calls Application.onCreate; Robolectric does not (robolectric/robolectric#8461). Application's own
 * onCreate, which the app's Application calls first, creates them here, so the androidx.startup
 * initializers run where they run on a device, once per test as once per process.
 */
@Implements(Application.class)
public class ProviderShadow extends ShadowApplication {
    @Implementation
    protected void onCreate() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Each test is a new process on a device: androidx.startup's record of what it ran goes.
        java.lang.reflect.Field startup = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }
}
