/*
 * Builds an asynchronous Handler for a Looper by reflection. On API 28 and later it calls the
 * static Handler.createAsync. Earlier versions use the (Looper, Callback, boolean) constructor,
 * and a plain Handler is returned when that constructor is absent. Any other failure is rethrown
 * to the caller. The companion's initializer tries once, when the companion is first loaded, to
 * wrap a main-looper handler in an AndroidHandlerDispatcher.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper

class MainHandlerFactory {
    companion object {

        @Suppress("DEPRECATION")
        @VisibleForTesting
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // Reflection failures, such as a wrapped target exception or a failed cast, reach
            // fold's onFailure and are rethrown unchanged, so this method never returns null.
            runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // createAsync is static, so the receiver passed is null and the looper is its
                    // only argument.
                    return AsmPrivacyHookHelper.invoke(
                        Handler::class.java.getDeclaredMethod(
                            "createAsync",
                            Looper::class.java
                        ), null, looper
                    ) as Handler
                }

                // Async constructor (looper, callback, async); a plain handler when it is missing
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                // A null callback and a true async flag, so messages sent through this handler are
                // marked asynchronous.
                return constructor.newInstance(looper, null, true)
            }.fold(
                onSuccess = {
                    return it
                },
                onFailure = {
                    throw it
                }
            )
        }

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // The main-looper dispatcher is built here but not kept; a failure leaves it null
            val main: MainDispatcherBase? = runCatching {
                AndroidHandlerDispatcher(createHandler(Looper.getMainLooper()))
            }.getOrNull()
        }
    }
}
