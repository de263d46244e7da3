package doh

/**
 * Which DNS-over-HTTPS resolver a lookup goes through; TokenSupplier picks by ordinal, so the
 * order is DohLookup's: default, second, third resolver.
 */
enum class DohSource {
    CLOUDFLARE,
    GOOGLE,
    OPEN_DNS
}
