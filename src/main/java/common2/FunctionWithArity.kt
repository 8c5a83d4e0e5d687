package common2

import lh.a_2

interface FunctionWithArity<R> : a_2<R> {
  /**
   * Number of parameters the implementing function takes.
   */
  val arity: Int
}
