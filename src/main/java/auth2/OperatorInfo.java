/*
 * Caches an operator string and a local value for the whole process in static volatile fields,
 * filled lazily with double-checked locking on the class. getOperator reads OperatorCache again on
 * every call while the "operator_sub" key exists, and otherwise reads it only while the field is
 * still null. getLocalNumber fills its field once from CommonUtils.getLocalIp. Neither method
 * returns null: the fallbacks are "Unknown_Operator" and an empty string.
 */
package auth2;

import android.content.Context;

import app.support.CommonUtils;
import support.OperatorCache;

public final class OperatorInfo {
    public static volatile OperatorInfo instance;
    public static volatile String operator;
    public static volatile String phoneNumber;

    public static String getOperator(Context context) {
        if (OperatorCache.hasKey(context, "operator_sub")) {
            operator = OperatorCache.readOperator(context);
        } else if (operator == null) {
            synchronized (OperatorInfo.class) {
                if (operator == null) {
                    operator = OperatorCache.readOperator(context);
                }
            }
        }

        // The fallback is written into the field, so later calls skip the cache read unless the
        // key is present.
        if (operator == null) {
            operator = "Unknown_Operator";
        }
        return operator;
    }

    public static String getLocalNumber() {
        if (phoneNumber == null) {
            synchronized (OperatorInfo.class) {
                if (phoneNumber == null) {
                    phoneNumber = CommonUtils.getLocalIp();
                }
            }
        }
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    public static OperatorInfo getInstance() {
        if (instance == null) {
            synchronized (OperatorInfo.class) {
                if (instance == null) {
                    instance = new OperatorInfo();
                }
            }
        }
        return instance;
    }
}
