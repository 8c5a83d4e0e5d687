package app.reflect

/**
 * Parameters, type parameters and callBy keys are typed as Any, so callers must cast them.
 * Visibility is nullable. R is covariant, so a Callable<String> can be used as a Callable<Any>.
 */
public interface Callable<out R> : kotlin.reflect.KAnnotatedElement {
    /**
     * Returns the list of parameters of this callable.
     */
    public val parameters: List<Any>

    /**
     * Returns the return type of this callable.
     */
    public val returnType: kotlin.reflect.KType

    /**
     * Returns the list of type parameters of this callable.
     */
    public val typeParameters: List<Any>

    /**
     * Returns the visibility of this callable.
     */
    public val visibility: app.reflect.Visibility?

    /**
     * Returns `true` if this callable is `final`.
     */
    public val isFinal: Boolean

    /**
     * Returns `true` if this callable is `open`.
     */
    public val isOpen: Boolean

    /**
     * Returns `true` if this callable is `abstract`.
     */
    public val isAbstract: Boolean

    /**
     * Returns `true` if this callable is `suspend`.
     */
    public val isSuspend: Boolean

    /**
     * Calls this callable with the specified arguments and returns the result of the call.
     */
    public fun call(vararg args: Any?): R

    /**
     * Calls this callable with the arguments given in [args] and returns the result of the call.
     */
    public fun callBy(args: Map<Any, Any?>): R
}
