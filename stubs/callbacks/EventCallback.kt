// Stand-in for a renamed analytics-library internal: a measurement event listener.
package callbacks

fun interface EventCallback {
    fun onEvent(origin: String?, name: String?, params: android.os.Bundle?, timestamp: Long)
}
