/*
 * Resolves DNS names against a fixed list of Google server bases, using one of two request forms.
 * The form is chosen by whether the request's client subnet normalizes to a non-null value. With a
 * value it builds a resolve?name=...&type=A path; otherwise it wire-encodes the name for a
 * dns-query request. In both cases a DnsQueryFunction turns a server base into a request, a
 * SourceFactory and SingleDefer delay that work until subscription, and a DnsRecordExtractor maps
 * the response.
 */
package app.dns;

import app.card.KeyValuePair;
import app.card.ListUtils;
import app.dns.parse.DnsRecordExtractor;
import app.encoding.DnsEncoder;
import app.http.HttpClient;
import app.layout.LayoutHelper;
import app.request.DnsRequest;
import app.session.DnsResolver;
import app.transform.SourceFactory;
import app.url.UrlBuilder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class GoogleDohResolver implements DnsResolver {
    public final HttpClient httpClient;

    /**
     * hostHeaders adds an Accept header for the wire-encoded path; headers carries only Host and
     * is used by the resolve path.
     */
    public static final List hostHeaders = Arrays.asList(new KeyValuePair("Host", "dns.google"), new KeyValuePair("Accept", "application/dns-message"));
    public static final List headers = Collections.singletonList(new KeyValuePair("Host", "dns.google"));

    /**
     * Every base ends with a slash because DnsQueryFunction appends paths directly to it.
     */
    public static final ArrayList servers;

    static {
        ArrayList list = new ArrayList();
        list.add("https://8.8.8.8/");
        list.add("https://8.8.4.4/");
        list.add("https://dns.google/");
        servers = list;
    }

    public GoogleDohResolver(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public final Single resolve(DnsRequest req) {
        String subnet = req.clientSubnet;
        String normSubnet = ListUtils.normalizeSubnet(subnet);
        String name = req.name;
        if (normSubnet != null) {

            String mainUrl = UrlBuilder.concat("resolve?name=", name, "&type=A");
            String fullUrl;
            // If normalization yields a value while the raw subnet is null, the URL is sent
            // without the edns_client_subnet parameter.
            if (subnet != null) {

                // The parameter carries the normalized subnet, which also decides which branch
                // runs.
                fullUrl = LayoutHelper.appendParam(mainUrl, "&edns_client_subnet=", normSubnet);
            } else {
                fullUrl = mainUrl;
            }
            // Kind 0 makes DnsQueryFunction send this path through the request pipeline with only
            // the Host header.
            DnsQueryFunction dnsQueryFunction = new DnsQueryFunction(this, fullUrl, 0);
            SourceFactory sourceFactory = new SourceFactory(11, this, dnsQueryFunction);
            // Deferring means each subscription builds and sends a fresh request rather than
            // reusing one made at resolve time.
            SingleDefer singleDefer = new SingleDefer(sourceFactory);
            // Extractor mode 12 is used only on this branch; the wire-encoded branch below uses
            // 11.
            DnsRecordExtractor extractor = new DnsRecordExtractor(12);
            SingleMap singleMap = new SingleMap(singleDefer, extractor);
            return singleMap;
        } else {

            // The name is wrapped in a one-element list for the encoder, and the result becomes
            // DnsQueryFunction's query string for kind 1.
            String encName = DnsEncoder.encode(Collections.singletonList(name));
            DnsQueryFunction dnsQueryFunction2 = new DnsQueryFunction(this, encName, 1);
            SourceFactory sourceFactory2 = new SourceFactory(11, this, dnsQueryFunction2);
            SingleDefer singleDefer2 = new SingleDefer(sourceFactory2);
            DnsRecordExtractor extractor2 = new DnsRecordExtractor(11);
            SingleMap singleMap2 = new SingleMap(singleDefer2, extractor2);
            return singleMap2;
        }
    }
}
