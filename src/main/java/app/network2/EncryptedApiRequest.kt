/*
 * Encrypts request bodies and decrypts responses by calling encrypt, generateSignatureData and
 * decrypt reflectively on GatewayHelper's instance once it is ready. encrypt also stores a
 * signature that buildHeaders sends as X-Encrypt, so headers reflect the most recent encrypt call.
 * Reflective failures are logged, and the unencrypted text is used instead.
 */
package app.network2

import android.util.Log
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper
import okhttp3.Response
import app.gateway.GatewayHelper

abstract class EncryptedApiRequest : BaseApiRequest() {
    /**
     * Keeps its previous value when the body is empty or encryption yields empty text.
     */
    var signature: String = ""

    final override fun encrypt(url: String, query: String?, body: String): String {
        // Empty bodies are returned unencrypted and unsigned.
        if (body.isEmpty()) {
            return body
        }
        var encrypted = body
        if (GatewayHelper.isReady()) {
            try {
                val method =
                    GatewayHelper.gatewayClass!!.getMethod("encrypt", String::class.java)
                val result = AsmPrivacyHookHelper.invoke(
                    method,
                    GatewayHelper.gatewayInstance,
                    arrayOf(body)
                ) as String
                encrypted = result
            } catch (e: Exception) {
                Log.e("WXGateway", "encrypt ${e.javaClass.simpleName}")
                e.printStackTrace()
            }
        }

        // The signature covers url, query and the text this method returns; if the gateway is not
        // ready or signing throws, it becomes empty and X-Encrypt is omitted.
        if (encrypted.isNotEmpty()) {
            signature = if (GatewayHelper.isReady()) {
                try {
                    val method = GatewayHelper.gatewayClass!!.getMethod(
                        "generateSignatureData",
                        String::class.java,
                        String::class.java,
                        String::class.java
                    )
                    AsmPrivacyHookHelper.invoke(
                        method,
                        GatewayHelper.gatewayInstance,
                        arrayOf(url, query, encrypted)
                    ) as String
                } catch (e: Exception) {
                    Log.e("WXGateway", "generateSignatureData ${e.javaClass.simpleName}")
                    e.printStackTrace()
                    ""
                }
            } else {
                ""
            }
        }
        // An empty encryption result falls back to the plain body.
        return if (encrypted.isNotEmpty()) encrypted else body
    }

    final override fun decrypt(response: Response?, encrypted: String?): String? {
        if (encrypted.isNullOrEmpty()) {
            return encrypted
        }
        val mode = response?.header("X-Content-Mode")
        // Only an X-Content-Mode header equal to encrypted triggers decryption; everything else
        // passes through.
        if (mode.isNullOrEmpty() || mode != "encrypted") {
            return encrypted
        }
        var decrypted = encrypted
        if (GatewayHelper.isReady()) {
            try {
                val method =
                    GatewayHelper.gatewayClass!!.getMethod("decrypt", String::class.java)
                val result = AsmPrivacyHookHelper.invoke(
                    method,
                    GatewayHelper.gatewayInstance,
                    arrayOf(encrypted)
                ) as String
                decrypted = result
            } catch (e: Exception) {
                Log.e("WXGateway", "decrypt ${e.javaClass.simpleName}")
                e.printStackTrace()
            }
        }
        // An empty result, like a failed call, returns the received text.
        if (decrypted.isNotEmpty()) {
            return decrypted
        }
        return encrypted
    }

    /** The encrypted body and the headers under the names the statistics report calls. */
    fun buildBody(url: String, method: String?, body: String) = encrypt(url, method, body)
    fun getHeaders() = buildHeaders()

    /**
     * This default always sends Content-Type and adds X-Encrypt only when a signature is stored.
     */
    open fun buildHeaders(): LinkedHashMap<String, String> = linkedMapOf<String, String>().apply {
        put("Content-Type", "application/json; charset=UTF-8")
        if (signature.isNotEmpty()) {
            put("X-Encrypt", signature)
        }
    }
}
