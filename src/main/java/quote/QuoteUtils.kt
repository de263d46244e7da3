package quote

import app.messages.QuoteRange
import app.messages.QuoteRequest
import app.payment.Currency
import app.payment.Money

object QuoteUtils {

    class Price(@JvmField val amount: Money, @JvmField val surge: Double)

    @JvmStatic
    fun isFixed(request: QuoteRequest): Boolean = request.priceType == QuoteRequest.PriceType.FIXED

    /**
     * Prices the range by the shared tariff: distance, driving time and waiting time, times the
     * range's factor, and times the traffic surge when there is traffic.
     */
    @JvmStatic
    fun calculatePrice(request: QuoteRequest, currency: Currency, range: QuoteRange, traffic: Boolean, waitingSeconds: Double): Price {
        val tariff = QuotePricing.instance
        val surge = if (traffic) tariff.trafficSurge else 1.0
        val base = (range.extraDistance + range.distance) / 1000.0 * tariff.perKilometre +
            range.duration / 60.0 * tariff.perMinute +
            waitingSeconds / 60.0 * tariff.perWaitingMinute
        return Price(Money(Math.round(base * range.factor * surge), currency), surge)
    }

    /** A quote whose price needs the rider's confirmation. */
    @JvmStatic
    fun isFlagged(request: QuoteRequest): Boolean = request.requiresConfirm
}
