/*
 * Resolves a DNS request by wire-encoding its name with DnsEncoder, sending it as the dns query
 * parameter of a GET to a DNS-over-HTTPS endpoint, and mapping the response through a
 * DnsRecordExtractor. The base URL comes from a system property with a built-in default, so the
 * endpoint can be changed without touching code.
 */
package app.dns;

import app.card.KeyValuePair;
import app.dns.parse.DnsRecordExtractor;
import app.encoding.DnsEncoder;
import app.http.HttpClient;
import app.layout.LayoutHelper;
import app.request.DnsRequest;
import app.session.DohResolver;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.Collections;
import java.util.List;

public final class CloudflareDohResolver implements DohResolver {
    public final HttpClient httpClient;

    /**
     * Shared by every instance and sent on every request, so the server answers in the binary
     * message form the extractor parses.
     */
    public static final List headers = Collections.singletonList(new KeyValuePair("Accept",
            "application/dns-message"));

    public CloudflareDohResolver(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public final Single resolve(DnsRequest request) {
        String encodedQuery = DnsEncoder.encode(Collections.singletonList(request.name));
        // The property is read on every call, so changing it at runtime affects later requests; an
        // unset property falls back to the default base.
        String cloudflareBase = System.getProperty("doh.cloudflare.base", "https://1.1.1.1/");

        // LayoutHelper.join combines the base and the query path, so the base's trailing slash is
        // handled by that helper.
        String url = LayoutHelper.join(cloudflareBase, "dns-query?dns=".concat(encodedQuery));

        Single response = this.httpClient.get(url, CloudflareDohResolver.headers);
        // Mode 11 is the same extractor mode that GoogleDohResolver and OpenDnsResolver use for
        // their wire-encoded requests.
        DnsRecordExtractor extractor = new DnsRecordExtractor(11);
        return new SingleMap(response, extractor);
    }
}
