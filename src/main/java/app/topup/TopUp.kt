package app.topup

import api.messages.PaymentMethodType
import api.messages.PaymentProvider
import app.checkout.Merchant
import app.core.typed.MerchantId
import app.links.impl.DefaultLinkFactory
import app.logging.Logger
import app.payment.Money
import app.wallets.WalletService
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Top-up operations against the payment backend, one per way of paying.
 */
abstract class TopUpRepository(
    @JvmField val supportedMethods: Set<PaymentMethodType>,
    @JvmField val logger: Logger,
    @JvmField val goPayService: WalletService,
    @JvmField val zainCashService: WalletService,
    @JvmField val danaService: WalletService
) {
    abstract fun topUpWithToken(merchantId: MerchantId, paymentContext: Any?, amount: Money, token: String): Single<Any>

    abstract fun topUpWithMerchantAccount(merchantId: MerchantId, merchant: Merchant, amount: Money): Single<Any>

    abstract fun topUpWithMerchant(merchantId: MerchantId, merchant: Merchant, amount: Money): Single<Any>

    /** Tops up with a payment the provider has authorized. */
    abstract fun topUpWithPayment(merchantId: MerchantId, amount: Money, payment: Any): Single<Any>

    /** Confirms a created payment with the backend. */
    abstract fun confirmPayment(payment: Any): Single<Any>

    /** Tops up through a mobile-money provider with a confirmed payment. */
    abstract fun topUpWithProvider(provider: PaymentProvider, merchantId: MerchantId, amount: Money, payment: Any): Single<Any>

    companion object {
        /**
         * The first merchant with the id, or empty.
         */
        @JvmStatic
        fun selectMerchant(merchantId: MerchantId, merchants: Collection<*>): Maybe<Merchant> {
            for (merchant in merchants) {
                if (merchant is Merchant && merchant.id == merchantId) return Maybe.just(merchant)
            }
            return Maybe.empty()
        }
    }
}

/**
 * Tops up with the payment a wallet service authorized.
 */
class TopUpCallback(
    @JvmField val repository: TopUpRepository,
    @JvmField val merchantId: MerchantId,
    @JvmField val amount: Money,
    @JvmField val kind: Int
) : Function<Any, SingleSource<Any>> {
    override fun apply(payment: Any): SingleSource<Any> = repository.topUpWithPayment(merchantId, amount, payment)
}

/**
 * Confirms a created payment.
 */
class PaymentCallback(@JvmField val repository: TopUpRepository, @JvmField val kind: Int) : Function<Any, SingleSource<Any>> {
    override fun apply(payment: Any): SingleSource<Any> = repository.confirmPayment(payment)
}

/**
 * Where the top-up links are built.
 */
class TopUpLinkProvider(@JvmField val linkFactory: DefaultLinkFactory)
