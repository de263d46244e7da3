// Stand-in for renamed camera-library internals: checks and a frame reader that hands frames to one listener.
package camera

object Checks {
    @JvmStatic fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
    @JvmStatic fun checkState(message: String, condition: Boolean) { if (!condition) throw IllegalStateException(message) }
}

class ImageTracker {
    @JvmField var count = 0
    fun reset() { count = 0 }
}

class FrameReader : imaging.ImageSource {
    @JvmField val lock = Any()
    @JvmField var listener: imaging.ImageAvailableListener? = null
    @JvmField var listenerExecutor: java.util.concurrent.Executor? = null
    @JvmField val imageTracker = ImageTracker()
    @JvmField var frames = 0
    fun update() { frames++ }
}
