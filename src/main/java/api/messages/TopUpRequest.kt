package api.messages

import app.core.typed.MerchantId

/**
 * A top-up asked for through a merchant and provider.
 */
class TopUpRequest(
    @JvmField val merchantId: MerchantId?,
    @JvmField val provider: PaymentProvider?,
    @JvmField val reference: String?,
    @JvmField val description: String?
)
