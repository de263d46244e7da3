package app.checkout

import api.messages.Currency
import api.messages.PaymentMethodType
import api.messages.PaymentProvider
import app.core.typed.MerchantId
import io.reactivex.rxjava3.core.Single

/**
 * A merchant a top-up can go through; createPayment starts a payment with one provider.
 */
interface Merchant {
    val id: MerchantId?

    fun createPayment(provider: PaymentProvider, currency: Currency): Single<Any>
}

class TopUpOrder(
    @JvmField val merchantId: MerchantId?,
    @JvmField val currency: Currency,
    @JvmField val provider: PaymentProvider?,
    @JvmField val reference: String?,
    @JvmField val description: String?
)

/**
 * The top-up method chosen so far.
 */
class TopUpSelection {
    @JvmField
    var method: PaymentMethodType? = null
}
