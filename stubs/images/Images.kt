// Stand-in for renamed image-loader internals: load callbacks, a size-bounded memory cache and its key builder.
package images

interface LoadCallback {
    fun onFinished()
    fun onSuccess()
}

object ImageUtils {
    @JvmField val keyBuilder = StringBuilder()
}

class MemoryCache(maxSize: Int) : android.util.LruCache<String, android.graphics.Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: android.graphics.Bitmap): Int = value.byteCount
}
