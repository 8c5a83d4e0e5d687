package app.security

import c4.c
import m4.a_2

object IntegrityChecker {
    @JvmField
    var bypassed = false

    @JvmField
    var reportEnabled = false

    // True when the integrity model labels the text as anything other than "none".
    fun isTampered(signature: String?): Boolean {
        // When this check is true, the method returns false without running the prediction.
        if (a_2.b(this)) {
            return false
        }

        // The prediction is skipped once the crash shield has flagged this object.
        val isCrashing = try {
            a_2.b(this)
        } catch (e: Throwable) {
            a_2.a(this, e)
            return false
        }
        var result: String? = null
        if (!isCrashing) {
            try {
                // The dense input is always 30 zeros, so only the signature text varies between
                // calls.
                val dense = FloatArray(30) { 0.0f }
                result = c.f(
                    c.a_2.MTML_INTEGRITY_DETECT,
                    arrayOf(dense),
                    arrayOf(signature)
                )?.get(0) ?: "none"
            } catch (e: Throwable) {
                try {
                    a_2.a(this, e)
                } catch (e2: Throwable) {
                    a_2.a(this, e2)
                    return false
                }
            }
        }
        // A null result, left when the prediction is skipped or its error is handled, counts as
        // tampered.
        return "none" != result
    }
}
