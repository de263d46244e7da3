// Stand-in for a renamed location-service internal.
package tracking

class TrackingService(@JvmField val logger: java.util.logging.Logger)

class AvailabilityReceiver(@JvmField val service: TrackingService)
