/*
 * Applied to one server base URL, this builds the HTTP request for GoogleDohResolver. Kind 0
 * appends a prebuilt resolve path to the base and sends it through the client's request pipeline,
 * then maps the reply through RequestMapper and BodyMapper stages. Any other kind appends a
 * dns-query path carrying a wire-encoded name and uses a plain get with the Accept-bearing
 * headers.
 */
package app.dns;

import app.http.BodyMapper;
import app.http.HttpClient;
import app.http.RequestMapper;
import app.transform.ResponseTransformer;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

public final class DnsQueryFunction implements Function {
    public final GoogleDohResolver resolver;

    public final String query;

    public final int kind;

    public DnsQueryFunction(GoogleDohResolver googleDohResolver, String str, int kind) {
        this.kind = kind;
        this.resolver = googleDohResolver;
        this.query = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                GoogleDohResolver resolver = this.resolver;
                String resolveUrl = obj + this.query;
                ResponseTransformer transformer = new ResponseTransformer(26);
                HttpClient httpClient = resolver.httpClient;
                RequestMapper requestMapper = new RequestMapper(httpClient, 0);
                // This path sends only the Host header, whereas kind 1 also sends Accept.
                Single request = httpClient.request("GET", resolveUrl, GoogleDohResolver.headers, requestMapper);
                RequestMapper responseMapper = new RequestMapper(httpClient, 3);
                // The raw response is mapped first by a RequestMapper in mode 3 and then by a
                // BodyMapper wrapping the transformer. Each stage is a lazy SingleMap, so nothing
                // runs until subscription.
                SingleMap mapped = new SingleMap(request, responseMapper);
                BodyMapper bodyMapper = new BodyMapper(transformer, 2);
                return new SingleMap(mapped, bodyMapper);
            default:
                GoogleDohResolver resolver2 = this.resolver;
                // Here query is the encoded name rather than a path, so the literal
                // "dns-query?dns=" is inserted between the base and the name.
                String queryUrl = obj + "dns-query?dns=" + this.query;
                Single response = resolver2.httpClient.get(queryUrl, GoogleDohResolver.hostHeaders);
                return response;
        }
    }
}
