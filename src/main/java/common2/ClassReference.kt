/*
 * Wraps a Java Class as a JvmClassRef for use without Kotlin reflection. Two wrappers are equal
 * and hash alike exactly when they wrap the same class, and reading members always throws
 * KotlinReflectionNotSupportedError.
 */
package common2

import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable

class ClassReference(private val jClass: Class<*>) : JvmClassRef {
  override fun equals(other: Any?): Boolean {
    return other is ClassReference && jClass == other.jClass
  }

  override fun hashCode(): Int {
    return jClass.hashCode()
  }

  override val javaClass: Class<*>
    get() = jClass

  override val members: Collection<KCallable<*>>
    get() = throw KotlinReflectionNotSupportedError()

  override fun toString(): String {
    return jClass.toString() + " (Kotlin reflection is not available)"
  }
}
