package app.reflect



/**
 * V is not passed on, so the result type is always Unit.
 */
interface TypedFunction<out V> : FunctionMember<Unit>
