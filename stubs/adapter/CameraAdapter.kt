// Stand-in for the camera library's camera-set key and the service facade over a camera set.
package adapter

/** Names a set of cameras; equal sets give equal keys. */
data class CameraSetKey(val cameras: Set<Any>)

/** The cameras a lifecycle camera runs on, with the runtime parts it needs. */
class ServiceFacade(
    @JvmField val cameras: LinkedHashSet<Any>,
    @JvmField val surfaceManager: surface.SurfaceManager,
    @JvmField val configFactory: common.ConfigFactory
)
