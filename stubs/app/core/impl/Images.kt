// Stand-in for renamed camera-library internals: an image reader, its images and their tags.
package app.core.impl

class TagBundle(@JvmField val tags: Map<String, Any?>)

class ImageInfo(@JvmField val tagBundle: TagBundle)

open class ImageProxy(@JvmField val imageInfo: ImageInfo) {
    @JvmField var closed = false
    open fun close() { closed = true }
}

interface ImageReaderSource {
    fun acquireLatestImage(): ImageProxy?
}

interface ImageAvailableListener {
    fun onImageAvailable(reader: ImageReaderSource)
}
