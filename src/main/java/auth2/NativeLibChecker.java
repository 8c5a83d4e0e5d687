/*
 * Checks whether the installed APK contains libShanYCore.so for any ABI the device supports, and
 * reports a failed check through the registered callback. hasNativeLib is static and uses no
 * instance state; reportCheckFailed reads the process name and request uuid from the callback,
 * which it treats as a CheckTask.
 */
package auth2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import config.AppConstants;
import task.CheckTask;

public final class NativeLibChecker extends BaseChecker {

    /**
     * 校验 native 库回调
     */
    public interface CheckCallback {
    }

    // 静态单例
    public static volatile NativeLibChecker instance;

    // 校验回调
    public CheckCallback callback;

    /**
     * 是否有native库
     */
    public static boolean hasNativeLib(Context context) {
        boolean found = false;
        ZipFile apkFile = null;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info != null && info.sourceDir != null) {
                apkFile = new ZipFile(info.sourceDir);
                ZipEntry entry = null;
                if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
                    for (String abi : Build.SUPPORTED_ABIS) {
                        // Entries are tried in the device's ABI preference order, and the first
                        // hit breaks out of the loop. Because entry is overwritten on each pass,
                        // it is non-null afterwards only when a break occurred. Any exception,
                        // including one from opening the APK, leaves found false.
                        entry = apkFile.getEntry("lib/" + abi + "/libShanYCore.so");
                        if (AppConstants.version != 0) {
                        }
                        if (entry != null) {
                            break;
                        }
                    }
                }
                if (entry != null) {
                    found = true;
                } else {
                    if (AppConstants.version != 0) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (AppConstants.version != 0) {
            }
        } finally {
            // The zip is closed on both the success and exception paths, and a close error is only
            // printed without changing the result.
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return found;
    }

    /**
     * 报告校验失败
     */
    public final void reportCheckFailed() {
        if (callback != null) {
            CheckCallback callback = this.callback;
            // The cast requires callback to be a CheckTask, and any other implementation throws
            // ClassCastException here.
            CheckTask checkTask = (CheckTask) callback;

            if (AppConstants.version != 0) {
            }
            // Elapsed wall-clock milliseconds since AppConstants.startTime, and the same value
            // fills both duration arguments of the report.
            long elapsedRealtime = System.currentTimeMillis() - AppConstants.startTime;
            ReportManager.getInstance().report(0, checkTask.processName, 1, "0",
                    "0", "check_failed", checkTask.request.uuid,
                    elapsedRealtime, elapsedRealtime, "0", "check_failed", false, false);
        }
    }
}
