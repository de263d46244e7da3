package lambdas

/**
 * Position callback of the ladder list (kind 12 of the numbered callbacks). Nothing says what a
 * picked row does; it keeps the last position given.
 */
class LadderCallback(@JvmField val kind: Int) : (Int) -> Unit {
    @JvmField
    var lastPosition = -1

    override fun invoke(position: Int) {
        lastPosition = position
    }
}
