/*
 * An RxJava Function, shaped for flatMap, that turns a payment value into the repository's
 * provider top-up. It passes along the provider, merchant and amount given at construction, and
 * kind takes no part in the call.
 */
package app.common

import api.messages.PaymentProvider
import app.core.typed.MerchantId
import app.payment.Money
import app.topup.TopUpRepository
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Tops up through a mobile-money provider once its payment is confirmed.
 */
class ProviderTopUpCallback(
    @JvmField val repository: TopUpRepository,
    @JvmField val provider: PaymentProvider,
    @JvmField val merchantId: MerchantId,
    @JvmField val amount: Money,
    @JvmField val kind: Int
) : Function<Any, SingleSource<Any>> {
    override fun apply(payment: Any): SingleSource<Any> = repository.topUpWithProvider(provider, merchantId, amount, payment)
}
