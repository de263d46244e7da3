package app.core.typed

/**
 * A merchant's id.
 */
data class MerchantId(@JvmField val value: String)
