package api.messages

/**
 * Payment providers a linked account or top-up goes through.
 */
enum class PaymentProvider {
    BY_MTN,
    BY_MPESA,
    BY_GOPAY,
    BY_ZAIN_CASH,
    BY_DANA_E_WALLET,
    BY_STRIPE_APPLE_PAY,
    BY_NATIVE_APPLE_PAY
}
