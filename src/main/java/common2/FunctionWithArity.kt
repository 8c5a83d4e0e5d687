/*
 * A function that also reports its arity, the number of parameters it takes.
 */
package common2

interface FunctionWithArity<R> : Function<R> {
  val arity: Int
}
