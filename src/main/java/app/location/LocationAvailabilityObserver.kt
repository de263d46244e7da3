package app.location

/**
 * Receives location results for the driver's location tracker; ComponentHolder walks each result's
 * fixes through [tracker]'s fake-location detector before they reach its record listener.
 */
class LocationAvailabilityObserver(@JvmField val tracker: LocationTracker)
