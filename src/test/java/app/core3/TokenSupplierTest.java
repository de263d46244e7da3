/*
 * Covers TokenSupplier in two modes chosen by its last constructor argument. Kind 0 runs a
 * DnsRequest through DohLookup with the resolver picked by DohSource and returns a Maybe of
 * answers. Kind 1 asks a RecaptchaManager for a token for an action and returns a Single. Two
 * DohStubServer instances count requests, so the tests can see which resolver was used. Resolver
 * endpoints come from static state, a system property and GoogleDohResolver.servers, so setUp
 * points them at the stubs and tearDown restores them.
 */
package app.core3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dns.CloudflareDohResolver;
import app.dns.GoogleDohResolver;
import app.factory.CaptchaPlatform;
import app.factory.RecaptchaManager;
import app.http.HttpClient;
import app.http.HttpStatusException;
import app.request.DnsRequest;

import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;

import common.AppContextHolder;

import doh.DohSource;

import dohstub.DohStubServer;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.DnsAnswer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import security.RecaptchaClientImpl;

/** TokenSupplier kind 0 (DoH lookup by DohSource) and kind 1 (reCAPTCHA token). */
@RunWith(RobolectricTestRunner.class)
public class TokenSupplierTest {
    private DohStubServer cloudflare;
    private DohStubServer google;
    /**
     * A copy of the static server list taken when the test instance is built, before setUp clears
     * the list, so tearDown can put the entries back.
     */
    private final ArrayList saved = new ArrayList(GoogleDohResolver.servers);
    private DohLookup lookup;

    @Before
    public void setUp() throws Exception {
        cloudflare = new DohStubServer();
        google = new DohStubServer();
        System.setProperty("doh.cloudflare.base", cloudflare.baseUrl());
        GoogleDohResolver.servers.clear();
        GoogleDohResolver.servers.add(google.baseUrl());
        HttpClient client = new HttpClient(Schedulers.trampoline(), Schedulers.io());
        // One Cloudflare and two Google resolvers share the client; one of its schedulers is io,
        // so results are read with blocking or awaiting calls.
        lookup = new DohLookup(new CloudflareDohResolver(client), new GoogleDohResolver(client), new GoogleDohResolver(client));
    }

    @After
    public void tearDown() {
        cloudflare.close();
        google.close();
        System.clearProperty("doh.cloudflare.base");
        GoogleDohResolver.servers.clear();
        GoogleDohResolver.servers.addAll(saved);
    }

    private Maybe lookup(DohSource source, String name) {
        // Kind 0: get() returns the lookup as Object, cast to Maybe.
        return (Maybe) new TokenSupplier(lookup, source, new DnsRequest(name, null), 0).get();
    }

    @Test
    public void resolverIsPickedBySourceAndAnswersAreEmitted() {
        List answers = (List) lookup(DohSource.GOOGLE, "localhost").blockingGet();
        assertEquals("127.0.0.1", ((DnsAnswer) answers.get(0)).address);
        // Choosing GOOGLE sends exactly one request to the google stub and none to the cloudflare
        // stub.
        assertEquals(0, cloudflare.requests.get());
        assertEquals(1, google.requests.get());
        lookup(DohSource.CLOUDFLARE, "localhost").blockingGet();
        assertEquals(1, cloudflare.requests.get());
    }

    @Test
    public void noRecordCompletesEmptyAndFailureErrors() {
        // A name with no record at the stub completes the Maybe empty, which isEmpty reports as
        // true.
        assertEquals(Boolean.TRUE, lookup(DohSource.CLOUDFLARE, "::1").isEmpty().blockingGet());
        // A 500 from the cloudflare stub turns the lookup into an HttpStatusException; awaitDone
        // allows up to 10 s because the work runs on io.
        cloudflare.failStatus = 500;
        lookup(DohSource.CLOUDFLARE, "localhost").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(HttpStatusException.class);
    }

    @Test
    public void recaptchaTokenIsGeneratedForTheAction() throws Exception {
        RecaptchaManager manager = new RecaptchaManager(new CaptchaPlatform(new AppContextHolder()), null);
        // A tasks client for the same site key is built first. The token is base64url, and once
        // decoded it starts with the site key and the action, separated by colons.
        RecaptchaTasksClient tasksClient = Recaptcha.getTasksClient(new android.app.Application(), "site-key").getResult();
        Single token = (Single) new TokenSupplier(manager, new RecaptchaClientImpl("site-key", tasksClient), "login", 1).get();
        String decoded = new String(java.util.Base64.getUrlDecoder().decode((String) token.blockingGet()));
        assertTrue(decoded, decoded.startsWith("site-key:login:"));
    }
}
