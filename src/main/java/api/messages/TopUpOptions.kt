package api.messages

/**
 * Top-up methods offered; null when the reply carried none.
 */
class TopUpOptions(@JvmField val methods: List<PaymentMethodType?>?)
