package estimate

import app.messages.PriceItem
import app.payment.FareBreakdown
import app.payment.Money

/** A computed fare quote. */
class QuoteResult(
    @JvmField val price: Money?,
    @JvmField val breakdown: FareBreakdown?,
    @JvmField val valid: Boolean,
    @JvmField val items: List<PriceItem>,
    @JvmField val surge: Double
)
