// Stand-in for the AppLifecycle library's module hook (IAppLike; the library is on JitPack, which
// no registry here serves): a module's part in the Application's lifecycle. The registry
// (AppLifeCycleManager) calls onCreate in order of priority, highest first.
package lifecycle;

import android.content.Context;

public interface IApplicationLike {
    int getPriority();

    void onCreate(Context context);

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);
}
