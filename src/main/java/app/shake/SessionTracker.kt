package app.shake

import android.hardware.SensorManager
import androidx.annotation.RestrictTo
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import android.hardware.SensorEventListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
object SessionTracker {

    private var sessionId: String? = null

    @Volatile
    private var ready = false

    private var sensorManager: SensorManager? = null
    private var sensorListener: SensorEventListener? = null

    private val eventHandler = ShakeDetector()
    private val firstRun = AtomicBoolean(true)
    private val active = AtomicBoolean(false)

    fun getSessionId(): String? {
        // When the crash shield flags this class, null is returned and no id is created.
        if (CrashShieldHandler.isObjectCrashing(SessionTracker::class.java)) {
            return null
        }
        try {
            // Created lazily on first call, then reused for the lifetime of the process.
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId as String
        } catch (fault: Throwable) {
            // Any failure is reported to the crash shield and null is returned instead of throwing.
            CrashShieldHandler.handleThrowable(fault, SessionTracker::class.java)
            return null
        }
    }

}
