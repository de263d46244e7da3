package lambdas

/**
 * Told the position the ladder list settled on (kind 11 of the numbered
 * callbacks); it keeps the last position given.
 */
class SnapCallback(@JvmField val kind: Int) : (Int) -> Unit {
    @JvmField
    var lastPosition = -1

    override fun invoke(position: Int) {
        lastPosition = position
    }
}
