/*
 * Runs a text signature through the integrity-detection model of the Facebook app-events ML
 * manager and reports whether its first label differs from "none". A null prediction counts as
 * "none", and every throwable is handed to the crash shield.
 */
package app.security

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object IntegrityChecker {
    @JvmField
    var bypassed = false

    @JvmField
    var reportEnabled = false

    // True when the integrity model labels the text as anything other than "none".
    fun isTampered(signature: String?): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }

        // The prediction is skipped once the crash shield has flagged this object.
        val isCrashing = try {
            CrashShieldHandler.isObjectCrashing(this)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            // If the crash check itself throws, the shield gets the error and the signature counts
            // as untampered.
            return false
        }
        var result: String? = null
        if (!isCrashing) {
            try {
                // The dense input is zero-filled on every call, so only the signature text varies
                // between calls.
                val dense = FloatArray(30) { 0.0f }
                @Suppress("UNCHECKED_CAST")
                result = ModelManager.predict(
                    ModelManager.Task.MTML_INTEGRITY_DETECT,
                    arrayOf(dense),
                    arrayOf(signature) as Array<String>
                )?.get(0) ?: "none"
            } catch (e: Throwable) {
                try {
                    CrashShieldHandler.handleThrowable(e, this)
                } catch (e2: Throwable) {
                    CrashShieldHandler.handleThrowable(e2, this)
                    return false
                }
            }
        }
        return "none" != result
    }
}
