// Stand-in for renamed location-service internals: the sink of location events.
package location

class SourceEvent(@JvmField val name: String)

interface LocationSink {
    fun flush()
    fun onLocationChanged(ev: events.LocationUpdate?)
    fun onStarted(ev: SourceEvent?)
    fun onStopped(ev: SourceEvent?)
}
