package app.core.typed

/**
 * A geographic point in degrees.
 */
data class Point(@JvmField val latitude: Double, @JvmField val longitude: Double)
