package app.session;

/**
 * A DNS-over-HTTPS resolver, held as storage.DnsResolver by DohLookup.
 */
public interface FallbackResolver extends storage.DnsResolver {
}
