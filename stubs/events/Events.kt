// Stand-in for renamed Firebase internals: the analytics connector and its registration handle.
package events

interface AnalyticsConnector {
    fun registerListener(origin: String, listener: Any?): Any?
}

class RemoteConfigHolder(@JvmField val connector: AnalyticsConnector) {
    @JvmField var handle: Any? = null
}

class RemoteConfigPair(@JvmField val name: String, @JvmField val config: settings.Config)

class LocationUpdate(@JvmField val isMock: Boolean, @JvmField val latitude: Double, @JvmField val longitude: Double)

class TimeChangedEvent(@JvmField val time: Long)
