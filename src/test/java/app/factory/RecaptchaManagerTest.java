package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import common.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** reCAPTCHA client setup states, and the listeners told of the outcome. */
@RunWith(RobolectricTestRunner.class)
public class RecaptchaManagerTest {
    @Test
    public void clientBecomesReadyForASiteKey() {
        AppContextHolder holder = new AppContextHolder();
        holder.value = new android.app.Application();
        RecaptchaManager manager = new RecaptchaManager(new CaptchaPlatform(holder), holder);
        AtomicReference<Object> told = new AtomicReference<>();
        manager.listeners.add((CaptchaListener) (client, error) -> told.set(client));
        manager.initializeClient("site-key");
        assertEquals(RecaptchaManager.STATE_READY, manager.state);
        assertEquals("site-key", manager.clientSession.client.siteKey);
        assertEquals(manager.clientSession.client, told.get());
    }

    @Test
    public void failuresAreRetriedThenReported() {
        AppContextHolder holder = new AppContextHolder();
        holder.value = new android.app.Application();
        RecaptchaManager manager = new RecaptchaManager(new CaptchaPlatform(holder), holder);
        AtomicReference<Throwable> told = new AtomicReference<>();
        manager.listeners.add((CaptchaListener) (client, error) -> told.set(error));
        manager.initializeClient(" ");
        assertEquals(RecaptchaManager.STATE_FAILED, manager.state);
        assertEquals(0, manager.retriesLeft);
        assertNotNull(told.get());
        assertNull(manager.clientSession);
    }

    @Test
    public void noPlatformContextFails() {
        RecaptchaManager manager = new RecaptchaManager(new CaptchaPlatform(new AppContextHolder()), null);
        manager.initializeClient("site-key");
        assertEquals(RecaptchaManager.STATE_FAILED, manager.state);
        assertNotNull(manager.error);
    }
}
