// Stand-in for the camera library's runtime: a device's cameras (given, not probed), camera
// selectors that keep the cameras every filter accepts, and use cases with their own selector.
package core

/** One camera of the device. */
class CameraDevice(@JvmField val id: String, @JvmField val lensFacing: Int)

/** The cameras the device offers. */
class CameraRepository(cameras: Collection<Any>) {
    private val cameras = LinkedHashSet(cameras)

    fun getCameras(): LinkedHashSet<Any> = LinkedHashSet(cameras)
}

/** The initialized library: its camera list and, once set up, its surface and config parts. */
class CameraRuntime(@JvmField val repository: CameraRepository) {
    @JvmField
    var surfaceManager: surface.SurfaceManager? = null

    @JvmField
    var configFactory: common.ConfigFactory? = null
}

/** Picks cameras: a camera qualifies when every filter accepts it. */
class CameraSelection {
    @JvmField
    var filters: LinkedHashSet<filter.Filter> = LinkedHashSet()

    fun resolve(cameras: LinkedHashSet<Any>): LinkedHashSet<Any> =
        cameras.filterTo(LinkedHashSet()) { camera -> filters.all { it.accepts(camera) } }
}

/** A use case's settings: the selector it asks for, if any. */
class UseCaseConfig(private val selector: CameraSelection?) {
    fun getSelector(): CameraSelection? = selector
}

/** A use case (preview, analysis...) to bind to a camera. */
open class Envelope(@JvmField val config: UseCaseConfig)
