/*
 * Scans one dex file, or a zip holding dex, for class names under the ARouter routes package and
 * adds them to a shared set. It synchronizes on that set so several scanners can fill it at once.
 * The latch is counted down in finally, so a caller waiting on it is released even when loading or
 * reading the file fails.
 */
package routing;

import android.util.Log;

import dalvik.system.DexFile;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class RouteScanner implements Runnable {

    // -- FIELDS --

    public final CountDownLatch latch;
    public final String path;
    public final Set routes;

    public final String routePrefix;


    public RouteScanner(String path, HashSet routes, CountDownLatch latch) {
        routePrefix = "com.alibaba.android.arouter.routes";
        this.path = path;
        this.routes = routes;
        this.latch = latch;
    }

    @Override
    public final void run() {

        DexFile dexFile = null;
        try {

            // Zip paths are loaded through loadDex with a sibling ".tmp" output path; other paths
            // are opened directly as dex files.
            if (path.endsWith(".zip")) {

                dexFile = DexFile.loadDex(path, path + ".tmp", 0);

            } else {

                dexFile = new DexFile(path);
            }

            Enumeration<String> enumeration = dexFile.entries();
            while (enumeration.hasMoreElements()) {

                String className = enumeration.nextElement();
                if (className.startsWith(routePrefix)) {

                    synchronized (routes) {
                        routes.add(className);
                    }
                }
            }
        } catch (Throwable e) {

            // Errors are only logged, so a bad file adds no routes but does not stop the other
            // scanners.
            Log.e("ARouter", "Scan map file in dex files made error.", e);
        } finally {

            if (null != dexFile) {

                try {

                    dexFile.close();

                } catch (Throwable ignored) {}
            }
            latch.countDown();
        }
    }
}
