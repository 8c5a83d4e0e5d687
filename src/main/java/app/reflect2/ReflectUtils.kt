/*
 * Looks up classes and methods by name and calls methods through AsmPrivacyHookHelper. Callers
 * typically chain loadClass, a method lookup and invokeMethodSafely, and a null at any step leaves
 * the next step with nothing to work on. Expected lookup failures give null without any report,
 * while other throwables are passed to CrashShieldHandler.handleThrowable under this class instead
 * of being rethrown.
 */
package app.reflect2

import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Reflection helpers that return null instead of throwing. Each first checks the crash shield for
 * this class and returns null when it has flagged it.
 */
object ReflectUtils {

    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectUtils::class.java)) return null
        try {
            // Class.forName also runs the class's static initializer. A missing class is an
            // expected case and yields null without a report.
            return Class.forName(className)
        } catch (ignored: ClassNotFoundException) {
            // intentionally ignore
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun getDeclaredMethodSafely(cls: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectUtils::class.java)) return null
        try {
            // getDeclaredMethod finds methods of any visibility declared on cls itself, but not
            // inherited ones.
            return cls.getDeclaredMethod(name, *parameterTypes)
        } catch (ignored: NoSuchMethodException) {
            // ignore
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun getMethodSafely(cls: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectUtils::class.java)) return null
        try {
            // getMethod finds only public methods, including inherited ones.
            return cls.getMethod(name, *parameterTypes)
        } catch (ignored: NoSuchMethodException) {
            // ignore
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun invokeMethodSafely(method: Method, cls: Class<*>, instance: Any?, vararg params: Any?): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectUtils::class.java)) return null
        try {
            // A null instance, as with static methods, skips the cast. An instance that is not a
            // cls makes cast throw ClassCastException, which lands in the Throwable branch and is
            // reported.
            val target = if (instance != null) cls.cast(instance) else instance
            // The varargs are copied into a fresh array for the helper. IllegalAccessException and
            // InvocationTargetException are swallowed silently, unlike other throwables.
            return AsmPrivacyHookHelper.invoke(method, target, arrayOf<Any?>(*params))
        } catch (ignored: IllegalAccessException) {
            // ignore
        } catch (ignored: InvocationTargetException) {
            // ignore
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectUtils::class.java)
        }
        return null
    }
}
