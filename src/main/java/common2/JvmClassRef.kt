package common2

import app.reflect.d_2

/**
 * Exposes the underlying Java Class object.
 */
interface JvmClassRef : d_2 {
  val javaClass: Class<*>
}
