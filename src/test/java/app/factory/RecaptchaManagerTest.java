/*
 * Tests RecaptchaManager in three setups. The first uses the instance the app component built at
 * startup, expected ready with the site key from resources and able to return a token for an
 * action. The second builds a manager by hand with a blank site key and expects failure after all
 * retries, with the error passed to a listener. The third has no application context and expects a
 * failed state with a stored error.
 */
package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.card.LazyHolder;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.R;
import common.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;


/** reCAPTCHA: the client the app sets up at start, its tokens, and the setup's failure states. */
@RunWith(RobolectricTestRunner.class)
public class RecaptchaManagerTest {
    @Test
    public void theAppSetsTheClientUpAndAnActionGetsAToken() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Reads the manager from the component's lazy holder, which is the same instance the app
        // created at startup.
        RecaptchaManager manager = (RecaptchaManager) ((LazyHolder) app.component.providerKK).get();
        assertEquals(RecaptchaManager.STATE_READY, manager.state);
        assertEquals(app.getString(R.string.recaptcha_site_key), manager.siteKey);
        // blockingGet waits for the token's Single to finish, so the check below sees the final
        // value.
        String token = app.component.getCaptcha().getToken("login").blockingGet();
        assertFalse(token.isEmpty());
    }

    @Test
    public void failuresAreRetriedThenReported() {
        AppContextHolder holder = new AppContextHolder();
        holder.value = new android.app.Application();
        RecaptchaManager manager = new RecaptchaManager(new CaptchaPlatform(holder), holder);
        AtomicReference<Throwable> told = new AtomicReference<>();
        // The listener keeps only the last error it receives.
        manager.listeners.add((CaptchaListener) (client, error) -> told.set(error));
        // A blank key is expected to fail every attempt, using up retriesLeft before the listeners
        // are told.
        manager.initializeClient(" ");
        assertEquals(RecaptchaManager.STATE_FAILED, manager.state);
        assertEquals(0, manager.retriesLeft);
        assertNotNull(told.get());
        assertNull(manager.clientSession);
    }

    @Test
    public void noPlatformContextFails() {
        // The holder has no application set and the second argument is null, so setup has no
        // context to use.
        RecaptchaManager manager = new RecaptchaManager(new CaptchaPlatform(new AppContextHolder()), null);
        manager.initializeClient("site-key");
        assertEquals(RecaptchaManager.STATE_FAILED, manager.state);
        assertNotNull(manager.error);
    }
}
