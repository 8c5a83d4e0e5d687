/*
 * Represents the context with no elements: get returns null, fold returns the initial value, plus
 * returns the other context and minusKey returns itself. readResolve keeps one instance after
 * deserialization, so the === EmptyCoroutineContext checks in ContextHelper still hold.
 */
package coroutines.context

import coroutines.context.CoroutineContext.Element2
import coroutines.context.CoroutineContext.Key
import java.io.Serializable

/**
 * 空的协程上下文
 */
object EmptyCoroutineContext: CoroutineContext, Serializable {

  private fun readResolve(): Any = EmptyCoroutineContext
  /**
   * 获取某一个key的值
   */
  override fun <E : Element2> get(key: Key<E>): E? = null

  /**
   * 遍历出当前的值
   */
  override fun <R> fold(initial: R, operation: (R, Element2) -> R) = initial

  /**
   * 添加新值
   */
  override fun plus(context: CoroutineContext) = context

  override fun minusKey(key: Key<*>): CoroutineContext = this

  override fun hashCode(): Int = 0

  override fun toString() = "EmptyCoroutineContext"
}
