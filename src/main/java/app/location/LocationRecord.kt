package app.location

/** One location fix as the tracker forwards it; [isMocked] may be set after the fix was read. */
class LocationRecord(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField var isMocked: Boolean,
)
