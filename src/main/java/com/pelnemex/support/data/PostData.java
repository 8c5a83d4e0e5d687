/*
 * Builds the request bodies sent to the servers: a form map for feedback, a JSON string for usage
 * reports and a map for update checks. Each one pulls product id, app type and version from
 * AppConfig and locale values from LocalEnvUtil and LanguageMap. The private helpers format the
 * app and OS version strings for the feedback and report bodies.
 */
package com.pelnemex.support.data;

import android.content.Context;
import android.os.Build;

import com.pelnemex.common.DeviceUtil;
import com.pelnemex.common.LanguageMap;
import com.pelnemex.common.LocalEnvUtil;
import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.common.function.DeviceInfoUtil;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import product.ProductNameMap;

/**
 * 提交的数据
 */
public class PostData {
    /**
     * Joins a v prefix, the version name and the build date with no separator. For example,
     * version name 1.2 and build date B give v1.2B.
     */
    private static String getAppVersion() {
        return "v" + AppConfig.version().getVersionName() + AppConfig.meta().getBuildDate();
    }

    public static Map<String, String> getFeedbackData(Context appContext, String
            contact, String content, boolean isShuaMiVersion) {
        String proName, proVersion, proLanguage, osVersion, osLanguage, osResolution;
        String proId;

        proLanguage = LanguageMap.getLangName(Locale.getDefault().getLanguage());
        // LinkedHashMap keeps insertion order, so the form fields are iterated in the order they
        // are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pro_id", AppConfig.meta().getProId());
        proId = AppConfig.meta().getProId();
        proName = (String) ProductNameMap.map.get(proId);
        params.put("pro_name", proName);
        proVersion = getAppVersion();
        params.put("pro_version", proVersion);
        params.put("pro_language", proLanguage);
        osVersion = getOsVersion();
        params.put("os_version", osVersion);
        osLanguage = LocalEnvUtil.getLocalLanguageCountry();
        params.put("os_language", osLanguage);
        osResolution = DeviceInfoUtil.getDeviceResolution(appContext);
        params.put("os_resolution", osResolution);
        params.put("contact", contact);
        // type is 0 when isShuaMiVersion is true and 1 otherwise. feedback_type is the constant 1
        // on every call.
        params.put("type", isShuaMiVersion ? "0" : "1");
        params.put("feedback_type", "1");

        params.put("description", content);   // 意见反馈内容

        return params;
    }

    private static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getReportData(Context appContext, long
            startTimeStamp, long endTimeStamp) {
        String str;
        try {
            JSONObject object = new JSONObject();
            object.put("platform", "android");
            // app id
            object.put("product_id", AppConfig.meta().getProId());
            // hash device ID
            String deviceId = DeviceUtil.getNewDeviceId(appContext);
            object.put("device_hash", deviceId);
            // user_id and device_id are written as the number 0 and email as empty text in every
            // report.
            object.put("user_id", 0);
            object.put("device_id", 0);
            object.put("email", "");
            object.put("apptype", AppConfig.meta().getAppType());
            object.put("start_time", startTimeStamp);
            object.put("end_time", endTimeStamp);
            object.put("app_version", getAppVersion());
            String osVersion = getOsVersion();
            object.put("os_version", osVersion);
            String osLanguage = LocalEnvUtil.getLocalLanguageCountry();
            object.put("os_language", osLanguage);
            // os_language carries the raw locale string, while ui_language_code carries the same
            // string converted by LanguageMap.androidLCToServerLC.
            object.put("ui_language_code", LanguageMap.androidLCToServerLC(LocalEnvUtil.getLocalLanguageCountry()));
            String deviceBrand = Build.BRAND;
            object.put("device_brand", deviceBrand);
            String deviceModel = Build.MODEL;
            object.put("device_model", deviceModel);
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    public static Map<String, String> getUpdateData() {
        Map<String, String> result = new LinkedHashMap<>();
        result.put("product_id", AppConfig.meta().getProId());
        result.put("apptype", AppConfig.meta().getAppType());
        // Uses the converted language code, like ui_language_code in the report, rather than the
        // raw locale string.
        result.put("language", LanguageMap.androidLCToServerLC(LocalEnvUtil.getLocalLanguageCountry()));
        result.put("version", AppConfig.version().getVersionName());
        result.put("platform", "android");
        return result;
    }

}
