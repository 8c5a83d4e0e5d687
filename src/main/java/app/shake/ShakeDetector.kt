package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class ShakeDetector : SensorEventListener {
    var callback: ShakeCallback? = null

    override fun onSensorChanged(event: SensorEvent) {
        // Once the crash shield reports this instance as crashing, sensor events are ignored.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            callback?.let {
                // Dividing by standard gravity makes a device at rest read about 1.0; e.g. (0, 0,
                // 9.81) gives gForce 1.0.
                val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                val gForce = Math.sqrt(x * x + y * y + z * z)
                // Every event above 2.3 g triggers the call, not once per shake.
                if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                    it.onShake()
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including from the cast, goes to the crash shield instead of leaving
            // the sensor callback.
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.3
    }

    interface ShakeCallback {
        fun onShake()
    }
}
