/*
 * Runs each DoH resolver against a local DohStubServer and checks both the decoded answer and the
 * request it sent. Before each test, a system property points the Cloudflare base URL at the stub,
 * and GoogleDohResolver's static server list is replaced by the stub. After each test, both
 * changes are undone and the static lists are restored from copies taken when the test instance
 * was built. assertLocalhost is also used by DohRotationTest.
 */
package app.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.HttpClient;
import app.request.DnsRequest;

import dohstub.DohStubServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import model.DnsAnswer;
import model.DnsResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

/** Each resolver path against the DoH stand-in on 127.0.0.1. */
public class DohResolverTest {
    private DohStubServer stub;
    /**
     * JUnit 4 builds a fresh instance for each test, so this copy is taken before setUp edits the
     * static list, and tearDown can put the original servers back.
     */
    private final ArrayList savedGoogle = new ArrayList(GoogleDohResolver.servers);
    /**
     * OpenDnsResolver's list is only changed inside the multiplex test, but it is restored after
     * every test so that test cannot leave its servers behind.
     */
    private final ArrayList savedOpenDns = new ArrayList(OpenDnsResolver.servers);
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
        GoogleDohResolver.servers.addAll(savedGoogle);
        OpenDnsResolver.servers.clear();
        OpenDnsResolver.servers.addAll(savedOpenDns);
    }

    static void assertLocalhost(DnsResult result) {
        assertEquals(DnsResult.STATUS_OK, result.status);
        DnsAnswer answer = (DnsAnswer) result.records.records.get(0);
        assertEquals("127.0.0.1", answer.address);
        assertEquals(DohStubServer.TTL, answer.ttl);
    }

    @Test
    public void cloudflareWireForm() {
        DnsResult result = (DnsResult) new CloudflareDohResolver(client).resolve(new DnsRequest("localhost", null)).blockingGet();
        assertLocalhost(result);
        assertEquals("application/dns-message", stub.lastHeaders.get("accept"));
    }

    @Test
    public void googleJsonFormWithClientSubnet() {
        DnsResult result = (DnsResult) new GoogleDohResolver(client).resolve(new DnsRequest("localhost", "10.1.2.0/24")).blockingGet();
        assertLocalhost(result);
        // A subnet that parses as CIDR makes the Google resolver use the JSON query form and
        // forward the subnet as edns_client_subnet.
        assertEquals("name=localhost&type=A&edns_client_subnet=10.1.2.0/24", stub.lastQuery);
    }

    @Test
    public void googleWireFormWithoutSubnet() {
        // A subnet that does not parse makes the Google resolver fall back to the wire form, and
        // no subnet is sent.
        DnsResult result = (DnsResult) new GoogleDohResolver(client).resolve(new DnsRequest("localhost", "not-a-subnet")).blockingGet();
        assertLocalhost(result);
        assertTrue(stub.lastQuery.startsWith("dns="));
        assertEquals("application/dns-message", stub.lastHeaders.get("accept"));
    }

    @Test
    public void openDnsWireFormThroughMultiplexCallbackSkipsAFailingServer() throws Exception {
        try (DohStubServer failing = new DohStubServer()) {
            failing.failStatus = 503;
            OpenDnsResolver.servers.clear();
            OpenDnsResolver.servers.add(failing.baseUrl());
            OpenDnsResolver.servers.add(stub.baseUrl());
            DnsResult result = (DnsResult) new OpenDnsResolver(client).resolve(new DnsRequest("localhost", null)).blockingGet();
            assertLocalhost(result);
            // Exactly one request reached the 503 server, so a failed server is not retried and
            // the lookup moves on to the next one in the list.
            assertEquals(1, failing.requests.get());
            assertEquals("application/dns-message", stub.lastHeaders.get("accept"));
        }
    }
}
