package app.cache

import android.graphics.Bitmap
import android.util.LruCache

/** The shared in-memory bitmap cache, an eighth of the heap, sized in kilobytes; cleared when the main screen clears caches. */
class BitmapCacheHelper {
    val memoryCache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    companion object {
        @JvmField
        var instance: BitmapCacheHelper? = null
    }
}
