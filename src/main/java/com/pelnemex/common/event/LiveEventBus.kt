package com.pelnemex.common.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Event bus keyed by name, over io.github.jeremyliao's LiveEventBus: observers see the values
 * posted after they subscribe.
 */
class LiveEventBus private constructor() {

    fun with(key: String): Observable<Any> = with(key, Any::class.java)

    fun <T> with(key: String, type: Class<T>): Observable<T> =
        Observable(com.jeremyliao.liveeventbus.LiveEventBus.get(key, type))

    class Observable<T>(private val delegate: com.jeremyliao.liveeventbus.core.Observable<T>) {
        fun postValue(value: T?) = delegate.post(value)

        fun myObserve(owner: LifecycleOwner, observer: Observer<T>) = delegate.observe(owner, observer)

        @Suppress("UNCHECKED_CAST")
        fun myObserveForever(observer: Observer<in T>) = delegate.observeForever(observer as Observer<T>)
    }

    companion object {
        private val instance = LiveEventBus()

        @JvmStatic
        fun get(): LiveEventBus = instance
    }
}
