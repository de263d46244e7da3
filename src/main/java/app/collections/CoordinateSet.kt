package app.collections

/** A set of (latitude, longitude) pairs, safe to share between threads. */
class CoordinateSet {
    private val coordinates = HashSet<Pair<Double, Double>>()

    @Synchronized
    fun add(coordinate: Pair<Double, Double>): Boolean = coordinates.add(coordinate)

    @Synchronized
    fun contains(coordinate: Pair<Double, Double>): Boolean = coordinates.contains(coordinate)
}
