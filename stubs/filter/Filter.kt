// Stand-in for the camera library's camera filter.
package filter

fun interface Filter {
    fun accepts(camera: Any): Boolean
}
