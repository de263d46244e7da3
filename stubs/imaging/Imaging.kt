// Stand-in for renamed camera-library internals.
package imaging

interface ImageSource

interface ImageAvailableListener {
    fun onImageAvailable(source: ImageSource?)
}
