/*
 * Builds the JSON body for an order request from the goods id, quantity and optional coupon, plus
 * values read from AppConfig, LocalEnvUtil and PaymentEventHub. Order fields go into a flat map
 * that is then turned into JSON. Attribution fields are nested under "track_info", and any
 * caller-supplied extras are nested under "extends".
 */
package app.payment

import account2.BaseUserInfo
import app.json.toJsonObject
import app.payment2.PaymentEventHub
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.JsonObject

object OrderHelper {

    var callback: ((user: BaseUserInfo, loginMethod: String) -> Boolean?)? = null

    /**
     * 生成订单参数
     */
    @JvmStatic
    fun buildOrderParams(
        goodsId: String,
        quantity: Int,
        coupon: String?,
        track_info: Map<String, Any>?,
    ): JsonObject {
        val appType = AppConfig.meta().appType
        val selfAttributionId = AppConfig.meta().selfAttributionId
        val referer = buildString {
            append("http://android.native/inline?")
            append("apptype=${appType}&")
            append("v=${DeviceUtil.getVersionName(PaymentEventHub.appContext) ?: "0.0.0"}&")
            append("lang=${LocalEnvUtil.getLanguage()}")
        }

        val params = mutableMapOf<String, Any?>()
        params["goods_id"] = goodsId
        // Non-positive counts become "1", so 0 or -2 sends "1" and 3 sends "3"; all numbers are
        // sent as strings.
        params["quantity"] = if (quantity > 0) quantity.toString() else "1"
        params["provider_type"] = 1.toString()
        params["referer"] = referer
        if (appType != null) {
            params["apptype"] = appType
        }
        // The flag on the event hub singleton chooses the billing environment.
        params["env"] = if (PaymentEventHub.SingletonHolder.INSTANCE.subscribed) {
            "sandbox"
        } else {
            "production"
        }
        // Null and "" are both left out, so no "coupon" key is sent.
        if (!coupon.isNullOrEmpty()) {
            params["coupon"] = coupon
        }

        // This is added even when empty, so the body always has a "track_info" object, possibly
        // {}.
        val trackInfo = mutableMapOf<String, Any?>()
        if (appType != null) {
            trackInfo["apptype"] = appType
        }
        if (selfAttributionId != null) {
            trackInfo["attribution_id"] = selfAttributionId
        }
        val jsonObject = toJsonObject(params)
        jsonObject.add("track_info", toJsonObject(trackInfo))

        // Caller data never merges into the top-level keys; it is added only when the map is
        // non-null and non-empty.
        if (track_info != null && track_info.isNotEmpty()) {
            jsonObject.add("extends", toJsonObject(track_info))
        }
        return jsonObject
    }
}
