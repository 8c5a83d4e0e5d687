/*
 * A Kotlin declaration container that also exposes the Java class behind it.
 */
package common2

import kotlin.reflect.KDeclarationContainer

interface JvmClassRef : KDeclarationContainer {
  val javaClass: Class<*>
}
