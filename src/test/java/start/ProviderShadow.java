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
        // and so does what the app's own statics hold.
        newProcess();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /**
     * A test's process ends with it. What it left in flight on the stand-in ends first, while its
     * Application lives, and its windows go: a late answer laid out a finished test's screen in
     * the next test's start, before that test has an Application (NullPointerException there).
     */
    @Implementation
    protected void onTerminate() throws InterruptedException {
        okhttp3.Dispatcher calls = http.HttpClient.instance.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 2_000;
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (Object root : new java.util.ArrayList<>((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(windows, "mViews"))) {
            windows.removeView((android.view.View) root, true);
        }
    }

    /**
     * The last test's work stops with its process, and what its screens registered goes with it:
     * the coroutines of the service scope, the listeners and values of the user and VIP singletons,
     * the shared LiveData the screens observe, and the event bus's channels.
     */
    private static void newProcess() {
        // The region at the mainland default until MainActivity reads it; no click before this one
        // (a device's clock is long past the last, Robolectric's starts again).
        com.pelnemex.common.business.api.AppConfig.distribution().setDistributionType(
                com.pelnemex.common.business.api.domain.Distribution.DistributionType.MAINLAND);
        org.robolectric.util.ReflectionHelpers.setStaticField(common2.AuthUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        // The wall-clock guards of a new process: no one-key page asked for, no send tapped.
        common2.AuthUtils.lastCheckTime = 0L;
        // No privacy checkbox ticked on the WeChat page yet.
        account.flow.AccountFlowHelper.bindInProgress = false;
        org.robolectric.util.ReflectionHelpers.setStaticField(app.utils.AppHelper.class, "lastThrottleTime", 0L);
        app.singleton.SingletonHolder holder = app.singleton.SingletonHolder.INSTANCE;
        if (holder != null) kotlinx.coroutines.CoroutineScopeKt.cancel(holder.getServiceScope(), null);
        app.singleton.SingletonHolder.INSTANCE = null;
        // The shared OkHttp client: its calls in flight end, and the interceptors each start adds
        // (with the Application they hold) start again from none.
        okhttp3.OkHttpClient client = org.robolectric.util.ReflectionHelpers.getStaticField(http.HttpClient.class, "client");
        if (client != null) client.dispatcher().cancelAll();
        org.robolectric.util.ReflectionHelpers.setStaticField(http.HttpClient.class, "client", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(http.HttpClient.class, "builder", new okhttp3.OkHttpClient.Builder());
        ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getStaticField(http.HttpClient.class, "interceptors")).clear();
        app.network2.RequestCache.activeRequests.clear();
        app.user.UserManager users = app.user.UserManager.Companion.getInstance();
        users.getListeners().clear();
        org.robolectric.util.ReflectionHelpers.setField(users, "userInfo", null);
        app.vip.VipManager vip = app.vip.VipManager.Companion.getInstance();
        vip.getListeners().clear();
        vip.setVipInfo(null);
        vip.setVipConfig(null);
        app.user.UserLiveData.instance = null;
        org.robolectric.util.ReflectionHelpers.setStaticField(app.vip.VipInfoLiveData.class, "mInstance", null);
        // The network monitor skips a new process's first network event (MainActivity registers it).
        org.robolectric.util.ReflectionHelpers.setStaticField(app.network.NetworkStateMonitor.class, "instance", null);
        // The one-key SDK wrapper registers its activity callbacks on a new process's Application.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.pelnemex.onekeyjni.onekeysdk.OneKeyUtil.class, "initialized", false);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.pelnemex.onekeyjni.onekeysdk.OneKeyUtil.class, "loginAuthActivity", null);
        // The event bus's channels stay (LoginStateBus holds one), without the observers of the
        // last test's Application and screens; what a Kotlin object registered lives as long as
        // the process, here the JVM, and stays.
        java.util.Map<?, ?> bus = org.robolectric.util.ReflectionHelpers.getField(
                com.jeremyliao.liveeventbus.core.LiveEventBusCore.get(), "bus");
        for (Object channel : bus.values()) {
            androidx.lifecycle.LiveData<Object> live = org.robolectric.util.ReflectionHelpers.getField(channel, "liveData");
            java.util.List<androidx.lifecycle.Observer<Object>> gone = new java.util.ArrayList<>();
            for (java.util.Map.Entry<androidx.lifecycle.Observer<Object>, ?> e
                    : (Iterable<java.util.Map.Entry<androidx.lifecycle.Observer<Object>, ?>>) org.robolectric.util.ReflectionHelpers.getField(live, "mObservers")) {
                Object observer = org.robolectric.util.ReflectionHelpers.getField(e.getKey(), "observer");
                if (!ofObject(observer)) gone.add(e.getKey());
            }
            java.util.Map<?, ?> wrappers = org.robolectric.util.ReflectionHelpers.getField(channel, "observerMap");
            wrappers.values().removeAll(gone);
            gone.forEach(live::removeObserver);
        }
    }

    /** Whether [observer] was made in a Kotlin object (a class with an INSTANCE), which outlives each test's Application. */
    private static boolean ofObject(Object observer) {
        String name = observer.getClass().getName();
        try {
            Class.forName(name.contains("$") ? name.substring(0, name.indexOf('$')) : name, false,
                    observer.getClass().getClassLoader()).getField("INSTANCE");
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
