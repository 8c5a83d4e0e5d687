package com.pelnemex.common.Thread

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Shared thread pools: a long pool for slow work (I/O, uploads), a short pool for quick requests,
 * and named single-thread pools that run their tasks in order.
 */
object ThreadManager {
    private val cpu = Runtime.getRuntime().availableProcessors()
    private val long by lazy { ThreadPoolProxy(5, 5, 5L) }
    private val short by lazy { ThreadPoolProxy(cpu + 1, cpu + 1, 5L) }
    private val singlePools = ConcurrentHashMap<String, ThreadPoolProxy>()

    @JvmStatic
    fun getLongPool(): ThreadPoolProxy = long

    @JvmStatic
    fun getShortPool(): ThreadPoolProxy = short

    @JvmStatic
    @JvmOverloads
    fun getSinglePool(name: String = "default"): ThreadPoolProxy =
        singlePools.getOrPut(name) { ThreadPoolProxy(1, 1, 5L) }

    @JvmStatic
    fun getCustomPool(corePoolSize: Int, maximumPoolSize: Int, keepAliveSeconds: Long): ThreadPoolProxy =
        ThreadPoolProxy(corePoolSize, maximumPoolSize, keepAliveSeconds)

    /**
     * A lazily created pool; tasks beyond the busy threads wait in an unbounded queue. Threads are
     * daemons, so a pool never keeps the process alive.
     */
    class ThreadPoolProxy(
        private val corePoolSize: Int,
        private val maximumPoolSize: Int,
        private val keepAliveSeconds: Long
    ) {
        private val executor by lazy {
            ThreadPoolExecutor(
                corePoolSize, maxOf(corePoolSize, maximumPoolSize), keepAliveSeconds, TimeUnit.SECONDS,
                LinkedBlockingQueue()
            ) { r -> Thread(r).apply { isDaemon = true } }
        }

        fun execute(task: Runnable) {
            executor.execute(task)
        }
    }
}
