/*
 * Callable function descriptor adding external, inline, infix and operator flags.
 */
package app.reflect



interface FunctionMember<out R> : Callable<R>, Function<R> {

    override val isSuspend: Boolean

    val isExternal: Boolean
    val isInline: Boolean
    val isInfix: Boolean
    val isOperator: Boolean

}
