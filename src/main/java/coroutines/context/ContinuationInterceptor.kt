package coroutines.context

import coroutines.context.CoroutineContext.Element2

/**
 * 协程拦截器
 */
interface ContinuationInterceptor : Element2 {

  /**
   * The companion object is the key, so left[ContinuationInterceptor] looks up the interceptor by
   * interface name.
   */
  companion object Key : CoroutineContext.Key<ContinuationInterceptor>

  /**
   * @param continuation the Continuation to be intercepted.
   */
  public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

  /**
   * @param continuation the [Continuation] that had previously been intercepted
   * by a call to [interceptContinuation] on this object.
   */
  public fun releaseInterceptedContinuation(continuation: Continuation<*>) { /* do nothing by default */
  }
}
