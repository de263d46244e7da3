package storage;

import app.request.DnsRequest;

import io.reactivex.rxjava3.core.Single;

/**
 * Resolves a name over DNS-over-HTTPS into a Single of model.DnsResult.
 */
public interface DnsResolver {
    Single resolve(DnsRequest request);
}
