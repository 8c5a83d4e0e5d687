/*
 * Fills a caller-supplied LinkedHashMap in place with shared app, device and token entries; put
 * overwrites any key already present. The device values are read once, when the object is
 * initialised.
 */
package app.device.info

import android.os.Build
import android.text.TextUtils
import app.ui.observer.AppContext
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import java.util.LinkedHashMap

object CommonParams {

    // 设备基本信息
    val brand = Build.BRAND
    val osVersion = Build.VERSION.RELEASE
    val deviceHash = DeviceUtil.getNewDeviceId(AppContext.getContext())

    @JvmStatic
    fun addBaseParams(params: LinkedHashMap<String, String>) {
        params.apply {
            val app = AppContext.getInstance()
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // configured proId.
            put("product_id", if (TextUtils.isEmpty(app.proId)) AppConfig.meta().proId else app.proId)
            put("language", LocalEnvUtil.getLanguage().ifEmpty { "en" })
            put("cli_os", "android")
            put("app_type", AppConfig.meta().appType)
        }
    }

    @JvmStatic
    fun addDeviceParams(params: LinkedHashMap<String, String>) {
        params.apply {
            // takeIf on the map yields the map or null, so a blank value adds no key.
            takeIf { !brand.isBlank() }?.let { put("os_name", brand) }
            takeIf { !osVersion.isBlank() }?.let { put("os_version", osVersion) }
            takeIf { !deviceHash.isBlank() }?.let { put("device_hash", deviceHash) }
        }
    }

    @JvmStatic
    fun addAuthorization(token: String?, params: LinkedHashMap<String, String>) {
        // A null or empty token adds nothing, and "abc" becomes "Bearer abc". A whitespace-only
        // token still passes.
        token?.takeIf { it.isNotEmpty() }?.let {
            params["Authorization"] = "Bearer $it"
        }
    }
}
