package app.core3

import logging.LogFactory
import storage.DnsResolver

/**
 * The three DNS-over-HTTPS resolvers a lookup can go through (see doh.DohSource).
 */
class DohLookup(
    @JvmField val defaultResolver: DnsResolver,
    @JvmField val secondResolver: DnsResolver,
    @JvmField val thirdResolver: DnsResolver
) {
    @JvmField
    val logger: LogFactory = LogFactory.getLogger(DohLookup::class.java)
}
