package app.shake

import android.hardware.SensorManager
import androidx.annotation.RestrictTo
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import app.guard.ExceptionGuard

@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
object SessionTracker {

    private var sessionId: String? = null

    @Volatile
    private var ready = false

    private var sensorManager: SensorManager? = null
    private var sensorListener: ShakeListener? = null

    private val eventHandler = ShakeDetector()
    private val firstRun = AtomicBoolean(true)
    private val active = AtomicBoolean(false)

    fun getSessionId(): String? {
        // When the guard disables this class, null is returned and no id is created.
        if (ExceptionGuard.isDisabled(SessionTracker::class.java)) {
            return null
        }
        try {
            // Created lazily on first call, then reused for the lifetime of the process.
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId as String
        } catch (fault: Throwable) {
            // Any failure is reported to the guard and null is returned instead of throwing.
            ExceptionGuard.handleThrowable(SessionTracker::class.java, fault)
            return null
        }
    }

}
