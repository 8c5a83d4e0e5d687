/*
 * Key that takes a base key and a safeCast function; topmostKey follows chained AbstractContextKey
 * bases down to the first key that is not one.
 */
package coroutines.context

import coroutines.context.CoroutineContext.Element2
import coroutines.context.CoroutineContext.Key

/**
 * 协程上下文抽象 Key 基类
 */
abstract class AbstractContextKey<B : CoroutineContext.Element2, out E : B>(
    baseKey: Key<B>,
    public val safeCast: (Element2) -> E?
) : Key<E> {

  internal val topmostKey: Key<*> = (baseKey as? AbstractContextKey<*, *>)?.topmostKey ?: baseKey
}
