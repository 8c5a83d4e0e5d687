/*
 * Defines an immutable context as a keyed set of elements. A lone Element2 acts as a context of
 * itself and EmptyCoroutineContext holds none. ContextHelper merges two contexts by folding the
 * right side's elements into the left, where each element replaces any entry with the same key.
 */
package coroutines.context

/**
 * 协程上下文接口
 */
interface CoroutineContext {

  /**
   * 上下文元素的 key
   */
  interface Key<E : Element2>

  /**
   * 上下文元素
   */
  interface Element2 : CoroutineContext {

    public object ElementHelper {

      fun <E : Element2> getElement(element: Element2, key: Key<E>): E? {
        if (element.key == key) {
          @Suppress("UNCHECKED_CAST")
          return element as E
        }
        return null
      }

      fun minusElementKey(element: Element2, key: Key<*>): CoroutineContext {
        return if (element.key == key) EmptyCoroutineContext
        else element
      }
    }
    // key 值
    val key: Key<*>

    // get 函数的重写
    public operator override fun <E : Element2> get(key: Key<E>): E?
  }

  object ContextHelper {

    public object CombineAccumulator: (CoroutineContext, Element2) -> CoroutineContext {
      override fun invoke(acc: CoroutineContext, element: Element2): CoroutineContext {
        val left = acc.minusKey(element.key)
        if (left === EmptyCoroutineContext) return element

        val interceptor = left[ContinuationInterceptor] ?: return CombinedContext(element, left)
        val left2 = left.minusKey(ContinuationInterceptor)
        if (left2 === EmptyCoroutineContext) return CombinedContext(interceptor, element)
        return CombinedContext(interceptor, CombinedContext(element, left2))
      }
    }

    fun plusContexts(left: CoroutineContext, context: CoroutineContext) : CoroutineContext {
      // Adding the empty context returns left unchanged, with no fold.
      if (context === EmptyCoroutineContext) return left
      return context.fold(left, CombineAccumulator)
    }
  }

  /**
   * 遍历上下文
   */
  fun <R> fold(initial: R, operation: (R, Element2) -> R): R

  /**
   * 读取上下文时使用
   */
  public operator fun <E : Element2> get(key: Key<E>): E?

  /**
   * 过滤指定的上下文值
   */
  fun minusKey(key: Key<*>): CoroutineContext

  /**
   * 向上下文中添加新值
   */
  fun plus(context: CoroutineContext): CoroutineContext
}
