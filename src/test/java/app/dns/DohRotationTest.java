/*
 * Points GoogleDohResolver's static server list at two local stub servers and checks how a lookup
 * walks that list when servers fail. The list is copied before each test and restored afterwards,
 * and both stubs are closed in tearDown.
 */
package app.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.HttpClient;
import app.http.HttpStatusException;
import app.request.DnsRequest;

import dohstub.DohStubServer;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.DnsResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

/** Server rotation and retry (SourceFactory, RotatingSourceSupplier, CountingErrorPredicate). */
public class DohRotationTest {
    private DohStubServer first;
    private DohStubServer second;
    private final ArrayList saved = new ArrayList(GoogleDohResolver.servers);
    private final GoogleDohResolver resolver = new GoogleDohResolver(new HttpClient(Schedulers.trampoline(), Schedulers.io()));

    @Before
    public void setUp() throws Exception {
        first = new DohStubServer();
        second = new DohStubServer();
        GoogleDohResolver.servers.clear();
        GoogleDohResolver.servers.add(first.baseUrl());
        GoogleDohResolver.servers.add(second.baseUrl());
    }

    @After
    public void tearDown() {
        first.close();
        second.close();
        GoogleDohResolver.servers.clear();
        GoogleDohResolver.servers.addAll(saved);
    }

    @Test
    public void failingServerIsSkippedAndEachResubscriptionStartsAtTheFirst() {
        first.failStatus = 503;
        // The same Single is used twice, and each blockingGet subscribes to it anew.
        io.reactivex.rxjava3.core.Single lookup = resolver.resolve(new DnsRequest("localhost", null));
        DohResolverTest.assertLocalhost((DnsResult) lookup.blockingGet());
        DohResolverTest.assertLocalhost((DnsResult) lookup.blockingGet());
        // Each subscription tries first (503) and then second (ok), so the counts go 1 and 1, then
        // 2 and 2. No subscription remembers which server last worked.
        assertEquals(2, first.requests.get());
        assertEquals(2, second.requests.get());
    }

    @Test
    public void lastServerFailureEndsTheLookupWithoutPassingTheListEnd() {
        first.failStatus = 500;
        second.failStatus = 502;
        // The subnet parses, so this lookup takes the JSON form, which shows the rotation applies
        // to it as well.
        TestObserver observer = resolver.resolve(new DnsRequest("localhost", "10.0.0.0/8")).test();
        observer.awaitDone(10, java.util.concurrent.TimeUnit.SECONDS);
        // The error carries the last server's 502, not the first's 500, and each server is hit
        // once. The lookup ends there rather than wrapping back to the start of the list.
        observer.assertError(e -> e instanceof HttpStatusException && ((HttpStatusException) e).code == 502);
        assertEquals(1, first.requests.get());
        assertEquals(1, second.requests.get());
    }
}
