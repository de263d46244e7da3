/*
 * Resolves a DNS request by wire-encoding its name, building a deferred request through a
 * MultiplexCallback and a SourceFactory, and mapping the response with DnsRecordExtractor in mode
 * 11. It keeps its own static server list and Accept header, and follows the same shape as
 * GoogleDohResolver's wire-encoded branch but with a different callback and source mode.
 */
package app.dns;

import app.callbacks.MultiplexCallback;
import app.card.KeyValuePair;
import app.dns.parse.DnsRecordExtractor;
import app.encoding.DnsEncoder;
import app.http.HttpClient;
import app.request.DnsRequest;
import app.session.FallbackResolver;
import app.transform.SourceFactory;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OpenDnsResolver implements FallbackResolver {

    public final HttpClient httpClient;

    /**
     * Asks for the binary message form, which matches the extractor mode 11 used below.
     */
    public static final List headers = Collections.singletonList(new KeyValuePair("Accept",
            "application/dns-message"));

    /**
     * Built once in the static initializer and shared by all instances. Each base ends with a
     * slash.
     */
    public static final ArrayList servers;

    static {
        ArrayList list = new ArrayList();
        list.add("https://208.67.222.222/");
        list.add("https://208.67.220.220/");
        list.add("https://doh.opendns.com/");
        servers = list;
    }

    public OpenDnsResolver(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public final Single resolve(DnsRequest request) {
        String name = request.name;
        String encodedName = DnsEncoder.encode(Collections.singletonList(name));
        // The callback gets this resolver and the encoded name. SourceFactory mode 12 pairs it
        // with the resolver, unlike the mode 11 that GoogleDohResolver passes.
        MultiplexCallback callback = new MultiplexCallback(5, this, encodedName);
        SourceFactory sourceFactory = new SourceFactory(12, this, callback);
        // Nothing is sent until the returned Single is subscribed, and each subscription rebuilds
        // the request.
        SingleDefer deferred = new SingleDefer(sourceFactory);
        DnsRecordExtractor extractor = new DnsRecordExtractor(11);
        SingleMap mapped = new SingleMap(deferred, extractor);
        return mapped;
    }
}
