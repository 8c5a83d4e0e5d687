/*
 * Handles an IP lookup response by reading the "ip" field of its JSON body and passing it to
 * RealIpManager; failures are ignored.
 */
package app.network.headers

import app.network.callback.ResponseCallback
import okhttp3.Call
import org.json.JSONObject

class IpFetchCallback : ResponseCallback<String>() {
    /**
     * 请求成功
     */
    override fun onSuccess(response: String) {
        try {
            // optString yields an empty string when the key is missing, and updateIp then ignores
            // it.
            val ip = JSONObject(response).optString("ip")
            RealIpManager.updateIp(ip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 请求失败
     */
    override fun onFailure(call: Call, e: Exception) {
    }
}
