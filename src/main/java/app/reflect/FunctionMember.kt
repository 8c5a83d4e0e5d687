package app.reflect

import lh.a_2

/**
 * The four extra flags match Kotlin's external, inline, infix and operator modifiers.
 */
interface FunctionMember<out R> : Callable<R>, a_2<R> {

    override val isSuspend: Boolean

    val isExternal: Boolean
    val isInline: Boolean
    val isInfix: Boolean
    val isOperator: Boolean

}
