package app.core.typed

/**
 * A device location fix in degrees.
 */
class Location(@JvmField val latitude: Double, @JvmField val longitude: Double)
