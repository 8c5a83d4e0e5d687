/*
 * Builds analytics events that always carry a shared set of device, app and user fields.
 * getCommonParams assembles those fields fresh on each call. report merges the caller's map on top
 * before handing the result to Analytics.logEvent, so a caller key overrides a common key with the
 * same name. The purchase-failure and new-token helpers pack their arguments into maps, replacing
 * nulls with empty strings, and pass them to report.
 */
package report

import analytics.Analytics
import android.os.Build
import app.context.AppContext
import app.user.UserManager
import app.vip.VipManager
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil

class ReportUtil private constructor(){

    companion object {
        @Volatile
        private var instance: ReportUtil? = null

        /**
         * Double-checked locking: the volatile field lets the unsynchronized first read see a
         * fully built instance.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: ReportUtil().also { instance = it }
        }

        fun getCommonParams(): HashMap<String, String> = hashMapOf<String, String>().apply {
            this["_uuid_"] = DeviceUtil.getNewDeviceId(AppContext.provider.instance.appContext)
            this["_mobile_"] = "android"
            val context = AppContext.provider.instance.appContext

            // The version name falls back to an empty string if the package lookup throws or the
            // name is null.
            this["_version_"] = try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.versionName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            } ?: ""

            this["_language_"] = LocalEnvUtil.getLanguage()
            this["_country_"] = LocalEnvUtil.getCountry()
            this["_uid_"] = UserManager.getInstance().getUserId() ?: ""
            this["_model_"] = Build.MANUFACTURER + " " + Build.MODEL

            // Only an isTried of exactly 1 gives _1_; any other value or missing VIP info gives
            // _0_.
            this["_user_"] = if (VipManager.getInstance()?.vipInfo?.isTried == 1) {
                "_1_"
            } else {
                "_0_"
            }
        }

        fun reportPurchaseFailed(type: Int, params: MutableMap<String, String>?, failCode: String?) {
            val purchaseType = type.toString()
            val code = failCode ?: ""
            val reportParams = hashMapOf("_purchase_failed_" to "1", "_purchase_type_" to purchaseType, "_reason_" to code)
            if (params != null) {
                // Extra params are added after the fixed keys, so they can replace them.
                reportParams.putAll(params)
            }
            report(reportParams)
        }

        fun reportNewToken(requestUrl: String, oldToken: String?) {
            val token = oldToken ?: ""
            val params = mutableMapOf("request_new_token" to "1", "request_url" to requestUrl, "user_info" to token)
            report(params)
        }

        fun report(params: MutableMap<String, String>) {
            val reportParams = getCommonParams()
            reportParams.putAll(params)
            Analytics.logEvent(reportParams)
        }
    }
}
