package app.reflect

import lh.k_2

/**
 * V is not passed on, so the result type is always k_2.
 */
interface TypedFunction<out V> : FunctionMember<k_2>
