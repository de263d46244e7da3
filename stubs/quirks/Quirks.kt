// Stand-in for a renamed camera-library internal: device quirk lookup.
package quirks

interface DeviceQuirk
interface CameraQuirk
class QuirkWrapper(@JvmField val value: Any?)

class QuirkRegistry : config.TypedLookup {
    private val quirks = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()
    override fun get(type: Class<*>): Any? = quirks[type]
    fun put(type: Class<*>, quirk: Any) { quirks[type] = quirk }

    companion object {
        @JvmField val instance = QuirkRegistry()
    }
}
