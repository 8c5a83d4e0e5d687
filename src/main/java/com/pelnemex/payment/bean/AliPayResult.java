/*
 * Copies the values under four known keys of a payment result map into strings and exposes them
 * through getters and a toString summary.
 */
package com.pelnemex.payment.bean;

import android.text.TextUtils;

import java.util.Map;

public class AliPayResult {
    private String resultStatus;

    private String result;

    private String memo;

    private String extendInfo;

    /**
     * A null map leaves every field null instead of throwing. Keys other than the four names are
     * ignored, and any of the four missing from the map keeps its field null.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            } else if (TextUtils.equals(key, "extendInfo")) {
                extendInfo = rawResult.get(key);
            }
        }
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // extendInfo is stored and has a getter but is left out of this summary.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
