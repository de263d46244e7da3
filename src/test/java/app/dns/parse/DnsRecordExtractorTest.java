/*
 * Exercises DnsRecordExtractor through two resolvers against one local stub: the Cloudflare
 * resolver uses the wire form, and the Google resolver uses the JSON form because a parseable
 * subnet is passed. Two tests call the extractor directly instead. setUp and tearDown redirect and
 * restore the server settings as DohResolverTest does. Failures are read with error, which turns a
 * failed Single into its Throwable.
 */
package app.dns.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dns.CloudflareDohResolver;
import app.dns.GoogleDohResolver;
import app.http.HttpClient;
import app.http.HttpStatusException;
import app.request.DnsRequest;

import dohstub.DohStubServer;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.DnsAnswer;
import model.DnsResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

/** Reply parsing (variants 11 wire, 12 JSON) and its error paths, through the resolvers. */
public class DnsRecordExtractorTest {
    private DohStubServer stub;
    private final ArrayList saved = new ArrayList(GoogleDohResolver.servers);
    private final HttpClient client = new HttpClient(Schedulers.trampoline(), Schedulers.io());

    @Before
    public void setUp() throws Exception {
        stub = new DohStubServer();
        System.setProperty("doh.cloudflare.base", stub.baseUrl());
        GoogleDohResolver.servers.clear();
        GoogleDohResolver.servers.add(stub.baseUrl());
    }

    @After
    public void tearDown() {
        stub.close();
        System.clearProperty("doh.cloudflare.base");
        GoogleDohResolver.servers.clear();
        GoogleDohResolver.servers.addAll(saved);
    }

    private Throwable error(Single single) {
        // onErrorReturn makes blockingGet return the throwable instead of throwing it. A
        // successful lookup would instead end in a ClassCastException at the cast.
        return (Throwable) single.map(r -> (Object) r).onErrorReturn(e -> e).blockingGet();
    }

    private Single wire(String name) {
        return new CloudflareDohResolver(client).resolve(new DnsRequest(name, null));
    }

    private Single json(String name) {
        return new GoogleDohResolver(client).resolve(new DnsRequest(name, "10.0.0.0/8"));
    }

    @Test
    public void badStatusFailsBothForms() {
        stub.failStatus = 404;
        // In both forms the status reaches the caller as an HttpStatusException carrying the
        // server's code.
        assertEquals(404, ((HttpStatusException) error(wire("localhost"))).code);
        assertEquals(404, ((HttpStatusException) error(json("localhost"))).code);
    }

    @Test
    public void truncatedWireReplyIsRejected() {
        // Eight bytes do not even cover the 12-byte DNS header.
        stub.truncateTo = 8;
        assertEquals("Truncated DNS response, invalid.", error(wire("localhost")).getMessage());
        // Header and question intact, answer data cut short by one byte.
        stub.truncateTo = 12 + 15 + 16 - 1;
        assertEquals("Truncated DNS response, invalid.", error(wire("localhost")).getMessage());
    }

    @Test
    public void noARecordGivesNullRecords() {
        // "::1" resolves to an IPv6 address only: the wire reply holds one AAAA record, the JSON
        // reply no answer.
        DnsResult wireResult = (DnsResult) wire("::1").blockingGet();
        assertEquals(DnsResult.STATUS_OK, wireResult.status);
        // A reply whose only answer is not an A record gives null records, not an empty list,
        // while the status stays OK.
        assertNull(wireResult.records);
        DnsResult jsonResult = (DnsResult) json("::1").blockingGet();
        assertEquals(DnsResult.STATUS_OK, jsonResult.status);
        assertNull(jsonResult.records);
    }

    @Test
    public void unknownNameGivesNameErrorStatus() {
        // An unknown name gives a result with STATUS_NAME_ERROR in both forms, not a failed
        // Single.
        assertEquals(DnsResult.STATUS_NAME_ERROR, ((DnsResult) wire("no-such-host.invalid").blockingGet()).status);
        assertEquals(DnsResult.STATUS_NAME_ERROR, ((DnsResult) json("no-such-host.invalid").blockingGet()).status);
    }

    @Test
    public void jsonAnswerFilteringAndDefaultTtl() {
        String reply = "{\"Status\":0,\"Answer\":[{\"name\":\"a.\",\"type\":5,\"data\":\"b.\"},"
                + "{\"name\":\"b.\",\"type\":1,\"data\":\"\"},{\"name\":\"b.\",\"type\":1,\"data\":\"10.0.0.1\"}]}";
        // Variant 12 parses the JSON text directly. The type 5 answer and the type 1 answer with
        // empty data are dropped, which leaves the one usable address.
        DnsResult result = (DnsResult) new DnsRecordExtractor(12).apply(reply);
        assertEquals(1, result.records.records.size());
        DnsAnswer answer = (DnsAnswer) result.records.records.get(0);
        assertEquals("10.0.0.1", answer.address);
        // An answer with no TTL field gets -1.
        assertEquals(-1, answer.ttl);
    }

    @Test
    public void wireHeaderChecks() {
        // With all bytes zero the QR bit is clear, so the reply is rejected as not being a
        // response.
        byte[] notResponse = new byte[12];
        assertEquals("QR param != 1 in response, invalid.", error(Single.just(notResponse).map(new DnsRecordExtractor(11))).getMessage());
        byte[] zSet = new byte[12];
        // The top bit of byte 2 sets QR so that check passes, and 0x10 in byte 3 is a bit the
        // extractor counts as part of Z.
        zSet[2] = (byte) 0x80;
        zSet[3] = 0x10;
        assertEquals("Z param should always be 0 in response, invalid.", error(Single.just(zSet).map(new DnsRecordExtractor(11))).getMessage());
    }
}
