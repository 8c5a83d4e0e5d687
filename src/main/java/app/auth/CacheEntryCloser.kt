/*
 * When a written cache file is closed, this either deletes it or renames it into the cache
 * directory. The choice depends on whether the cache's access counter has passed the recorded
 * timestamp. A kept file also schedules at most one pending background clean on the SDK executor.
 */
package app.auth

import facebook.core.SdkContext
import java.io.File

class CacheEntryCloser(
    val timestamp: Long, val cache: DiskCache, val file: File, val key: String,
) : DiskCache.OnCloseListener {
    override fun onClose() {
        // Only a counter strictly greater than the timestamp discards the file; an equal counter
        // keeps it.
        if (timestamp < cache.accessCounter.get()) {
            file.delete()
        } else {
            // Move the finished file to its final name: the MD5 of the key
            val hash = SdkUtils.hash("MD5", key.toByteArray(Charsets.UTF_8))
            if (!file.renameTo(File(cache.directory, hash))) {
                file.delete()
            }

            val lock = cache.lock
            lock.lock()
            try {
                // The flag is read and set under the cache lock, so concurrent closes queue a
                // single clean.
                if (!cache.isCleanupScheduled) {
                    cache.isCleanupScheduled = true
                    SdkContext.getExecutor().execute { cache.clean() }
                }
            } finally {
                lock.unlock()
            }
        }
    }
}
