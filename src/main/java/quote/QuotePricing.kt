package quote

/**
 * The tariff quotes are priced with, in minor units of the currency: per kilometre, per minute of
 * driving, per minute of waiting, and the surge factor applied in traffic.
 */
class QuotePricing {

    @JvmField var perKilometre: Long = 0L
    @JvmField var perMinute: Long = 0L
    @JvmField var perWaitingMinute: Long = 0L
    @JvmField var trafficSurge: Double = 1.0

    companion object {
        @JvmField
        val instance = QuotePricing()
    }
}
