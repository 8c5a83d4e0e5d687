/*
 * Makes a single context element behave as a one-element context. fold applies the operation to
 * the element once, get and minusKey compare only its own key through ElementHelper, and plus
 * passes merging to ContextHelper.plusContexts.
 */
package coroutines.context

import coroutines.context.CoroutineContext.Element2
import coroutines.context.CoroutineContext.Key

/**
 * 协程上下文抽象基类
 */
internal abstract class AbstractContextElement(override val key: Key<*>) : Element2 {

  /**
   * 遍历上下文
   */
  override fun <R> fold(initial: R, operation: (R, Element2) -> R): R =
      operation(initial, this)

  /**
   * 读取上下文时使用
   */
  override operator fun <E : Element2> get(key: Key<E>): E? = @Suppress("UNCHECKED_CAST") Element2.ElementHelper.getElement(
      this, key)

  override fun minusKey(key: Key<*>): CoroutineContext = Element2.ElementHelper.minusElementKey(
      this, key)

  public override fun plus(context: CoroutineContext): CoroutineContext =
      CoroutineContext.ContextHelper.plusContexts(this, context)

}
