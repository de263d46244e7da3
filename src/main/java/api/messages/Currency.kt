package api.messages

/**
 * A currency by its ISO 4217 code.
 */
data class Currency(@JvmField val code: String)
