/*
 * Reaches the GatewayApi Kotlin object through reflection and forwards init calls to it. The init
 * block reads its INSTANCE field once; if that fails, both fields stay null, isReady returns false
 * and init does nothing.
 */
package app.gateway

import android.content.Context
import android.util.Log
import com.pelnemex.data.cipher.GatewayApi

object GatewayHelper {

    var gatewayClass: Class<*>? = null
    var gatewayInstance: Any? = null

    init {
        try {
            gatewayInstance = GatewayApi::class.java.getField("INSTANCE").get(null)
            gatewayClass = GatewayApi::class.java
        } catch (e: Exception) {
            // gateway not available
        }
    }

    @Synchronized
    @JvmStatic
    fun isReady(): Boolean {
        return gatewayInstance != null
    }

    @JvmStatic
    fun init(context: Context, id: String, key: String) {
        if (!isReady()) return
        try {
            // Looked up by name and exact parameter types; any lookup or invocation failure is
            // logged and swallowed.
            val method = gatewayClass!!.getMethod(
                "init",
                Context::class.java,
                String::class.java,
                String::class.java
            )
            // The Boolean result is discarded.
            method.invoke(gatewayInstance, context, id, key) as Boolean
        } catch (e: Exception) {
            Log.e("WXGateway", "init by key ${e.javaClass.simpleName}")
            e.printStackTrace()
        }
    }

}
