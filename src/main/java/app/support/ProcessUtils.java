package app.support;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;

public final class ProcessUtils {

    public static boolean isMainProcess(Context cxt){
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            processName = null;
            try {
                Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                declaredMethod.setAccessible(true);
                Object asmInvoke = AsmPrivacyHookHelper.invoke(declaredMethod, null, new Object[0]);
                if (asmInvoke instanceof String) {
                    processName = (String) asmInvoke;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (TextUtils.isEmpty(processName)) {
                String cmdline = null;
                if (cxt != null) {
                    int myPid = android.os.Process.myPid();
                    try {
                        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"))) {
                            cmdline = reader.readLine().replace('\u0000', ' ').trim();
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
                processName = cmdline;
            }
        }
        return cxt.getPackageName().equals(processName);
    }

}
