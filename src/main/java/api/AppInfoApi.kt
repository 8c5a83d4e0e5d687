/*
 * Extends the kind-0 base headers by adding device parameters onto the same map.
 */
package api

import app.device.info.CommonParams.addDeviceParams

internal class AppInfoApi : BaseApi(0) {
    override fun defaultHeaders(): LinkedHashMap<String, String> {
        return super.defaultHeaders().apply {
            addDeviceParams(this)
        }
    }
}
