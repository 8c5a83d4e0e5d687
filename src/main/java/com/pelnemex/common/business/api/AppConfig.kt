package com.pelnemex.common.business.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.pelnemex.common.CommonApplication
import com.pelnemex.common.business.api.domain.Distribution
import com.pelnemex.common.business.cache.CommonTestConfig

/**
 * The app's configuration: product meta data, version, screen and distribution, read from the
 * application that CommonApplication holds.
 */
object AppConfig {
    private val meta by lazy { Meta(context()) }
    private val distribution = Distribution()

    private fun context(): Context = CommonApplication.getContext()

    @JvmStatic
    fun meta(): Meta = meta

    @JvmStatic
    fun distribution(): Distribution = distribution

    @JvmStatic
    fun version(): Version = Version(context())

    @JvmStatic
    fun screen(): Screen = Screen(context())

    /**
     * The common gateway host. A non-empty test-config URL prefix wins; otherwise the gateway the
     * passport endpoints also use: the dev gateway in debug builds, else by distribution.
     */
    @JvmStatic
    fun getCommonHost(): String {
        val prefix = CommonTestConfig.urlPrefix().commonUrl
        if (!TextUtils.isEmpty(prefix)) {
            return prefix
        }
        return when {
            meta().isDebug -> "https://dev-gateway.example"
            distribution.isMainland -> "https://cn-gateway.example"
            else -> "https://gateway.example"
        }
    }

    /**
     * Product meta data. The built-in app type and build date come from the manifest meta-data
     * "apptype" and "build_date"; the attribution id is kept in SharedPreferences.
     */
    class Meta(private val context: Context) {
        private val prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)
        private val metaData = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            null
        }

        val isDebug: Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        val buildInAppType: String = metaData?.get("apptype")?.toString() ?: ""
        val buildDate: String = metaData?.get("build_date")?.toString() ?: ""

        var proId: String = ""
            private set
        var appType: String = prefs.getString("app_type", null) ?: buildInAppType
            private set
        var selfAttributionId: String? = prefs.getString("self_attribution_id", null)
            private set

        fun updateProId(proId: String?) {
            this.proId = proId ?: ""
        }

        fun updateAppType(appType: String?) {
            if (!TextUtils.isEmpty(appType)) {
                this.appType = appType!!
                prefs.edit().putString("app_type", appType).apply()
            }
        }

        fun saveSelfAttributionId(attributionId: String?) {
            selfAttributionId = attributionId
            prefs.edit().putString("self_attribution_id", attributionId).apply()
        }
    }

    class Version(context: Context) {
        private val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val versionName: String = info.versionName ?: ""

        @Suppress("DEPRECATION")
        val versionCode: Int = info.versionCode
    }

    class Screen(context: Context) {
        val screenWidth: Int = context.resources.displayMetrics.widthPixels
        val screenHeight: Int = context.resources.displayMetrics.heightPixels
    }
}
