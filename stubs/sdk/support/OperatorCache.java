// Stand-in for the carrier lookup of the carriers' one-key login SDK (under the name the app's
// code gives it), a vendor AAR that no registry serves: reads the SIM's carrier from the
// telephony service (MCC+MNC of mainland China's three carriers), null without a SIM.
package support;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.support.PreferenceUtils;

public final class OperatorCache {
    private OperatorCache() {
    }

    /** Whether the SDK's preferences hold the key. */
    public static boolean hasKey(Context context, String key) {
        return PreferenceUtils.getString(context, key, null) != null;
    }

    /** "CMCC", "CUCC" or "CTCC" for the SIM's carrier; null without a SIM or for another carrier. */
    public static String readOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = manager == null ? null : manager.getSimOperator();
        if (code == null) {
            return null;
        }
        switch (code) {
            case "46000": case "46002": case "46004": case "46007": case "46008": case "46013":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011": case "46012":
                return "CTCC";
            default:
                return null;
        }
    }
}
