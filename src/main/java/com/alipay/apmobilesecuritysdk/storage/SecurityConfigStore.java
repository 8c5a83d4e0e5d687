/*
 * Stores small strings encrypted with AuthUtils.getKey(), either as one key in a named
 * SharedPreferences file or as one field of a JSON config named by str and read through
 * AccountUtils.clearSystemConfig. Each reader decrypts what its paired writer encrypted. Every
 * method swallows any Throwable, so a failure shows only as a null read or a write with no effect.
 * The two config methods share the class lock, while the SharedPreferences pair takes no lock.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import app.util.CommonUtils;

import app.account.util.AccountUtils;

import app.utils.AppHelper;

import app.prefs.SharedPrefsWriter;

import common2.AuthUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class SecurityConfigStore {
    public static String readSharedPref(Context applicationContext, String str, String str2) {
        String str3 = null;
        // Returns null when the context is null, the file name or key is blank, the stored value
        // is missing or blank (the default is ""), or decryption throws.
        if (!(applicationContext == null || CommonUtils.isBlank(str) || CommonUtils.isBlank(str2))) {
            try {
                String string = applicationContext.getSharedPreferences(str, 0).getString(str2, "");
                if (!CommonUtils.isBlank(string)) {
                    str3 = AuthUtils.decrypt(AuthUtils.getKey(), string);
                }
            } catch (Throwable th) {
            }
        }
        return str3;
    }

    public static String readConfig(String str, String str2) {
        String str3 = null;
        synchronized (SecurityConfigStore.class) {
            if (!(CommonUtils.isBlank(str) || CommonUtils.isBlank(str2))) {
                try {
                    String clearSystemConfig = AccountUtils.clearSystemConfig(str);
                    if (!CommonUtils.isBlank(clearSystemConfig)) {
                        // getString throws when str2 is absent from the JSON. The catch below
                        // turns that, like unparsable config text, into a null result.
                        String string = new JSONObject(clearSystemConfig).getString(str2);
                        if (!CommonUtils.isBlank(string)) {
                            str3 = AuthUtils.decrypt(AuthUtils.getKey(), string);
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
        return str3;
    }

    public static void writeSharedPref(Context applicationContext, String str, String str2, String str3) {
        // str3 itself is not checked, so a blank value is still encrypted and saved under str2.
        // Only that one key is handed to saveStringMap.
        if (!(CommonUtils.isBlank(str) || CommonUtils.isBlank(str2) || applicationContext == null)) {
            try {
                String encrypt = AuthUtils.encrypt(AuthUtils.getKey(), str3);
                HashMap hashMap = new HashMap();
                hashMap.put(str2, encrypt);
                SharedPrefsWriter.saveStringMap(applicationContext, str, hashMap);
            } catch (Throwable th) {
            }
        }
    }

    public static void writeConfig(String str, String str2, String str3) {
        synchronized (SecurityConfigStore.class) {
            if (!(CommonUtils.isBlank(str) || CommonUtils.isBlank(str2))) {
                try {
                    String clearSystemConfig = AccountUtils.clearSystemConfig(str);
                    JSONObject jSONObject = new JSONObject();
                    // Config text that is not valid JSON is replaced by an empty object. For
                    // writeConfig(name, "k", "v"), {"x":1} becomes {"x":1,"k":<encrypted v>},
                    // while unparsable text becomes just {"k":<encrypted v>}.
                    if (CommonUtils.isNotBlank(clearSystemConfig)) {
                        try {
                            jSONObject = new JSONObject(clearSystemConfig);
                        } catch (Exception e) {
                            jSONObject = new JSONObject();
                        }
                    }
                    jSONObject.put(str2, AuthUtils.encrypt(AuthUtils.getKey(), str3));
                    jSONObject.toString();
                    try {
                        // After the object is built, the system property named str is cleared.
                        // Then the file .SystemConfig/str under external storage is deleted if it
                        // exists as a regular file. Each of these steps has its own catch.
                        System.clearProperty(str);
                    } catch (Throwable th) {
                    }
                    if (AppHelper.isExternalStorageAvailable()) {
                        String path = ".SystemConfig" + File.separator + str;
                        try {
                            if (AppHelper.isExternalStorageAvailable()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
    }
}
