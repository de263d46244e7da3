/*
 * Tests the remote-config manager's decision on whether a fetch is due, and the parser's value
 * conversions, under Robolectric. needsFetchAfter clears the app prefs and the network-state
 * metadata and stores a last-fetch time when one is given. It then constructs a
 * RemoteConfigManager and reports whether the constructor wrote the string "true" under
 * remoteConfigNeedFetch.
 */
package remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import config.ConfigProvider;

import device.DeviceIdProvider;

import network.CaptchaPlatform;
import network.NetworkStateProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);

    private boolean needsFetchAfter(Long lastFetch) {
        // commit writes synchronously, so no flag left by an earlier call survives into the
        // constructor's check.
        prefs.edit().clear().commit();
        SharedPreferences.Editor metadata = context.getSharedPreferences(NetworkStateProvider.PREFS, Context.MODE_PRIVATE).edit().clear();
        if (lastFetch != null) {
            metadata.putLong(NetworkStateProvider.LAST_FETCH_TIME, lastFetch);
        }
        metadata.commit();
        // The instance is discarded; only the constructor's effect on prefs is read.
        new RemoteConfigManager(new DeviceIdProvider(context), new ConfigProvider(prefs), new CaptchaPlatform());
        return "true".equals(prefs.getString("remoteConfigNeedFetch", null));
    }

    @Test
    public void fetchIsDueAfterTwelveHoursOrWithoutFetch() {
        long now = System.currentTimeMillis();
        assertTrue(needsFetchAfter(null));
        // 43200000 ms is twelve hours. One minute past that is due and one minute short is not, so
        // the threshold lies between the two.
        assertTrue(needsFetchAfter(now - 43200000L - 60000L));
        assertFalse(needsFetchAfter(now - 43200000L + 60000L));
        // a last fetch in the future (clock moved back) is due too
        assertTrue(needsFetchAfter(now + 3600000L));
    }

    @Test
    public void parsesValues() {
        assertTrue(RemoteConfigParser.parseBoolean("TRUE"));
        assertFalse(RemoteConfigParser.parseBoolean("yes"));
        assertFalse(RemoteConfigParser.parseBoolean(null));
        assertEquals(Integer.valueOf(42), RemoteConfigParser.parseIntOrNull("42"));
        // A partly numeric or empty string gives null, not a partial number.
        assertNull(RemoteConfigParser.parseIntOrNull("4x2"));
        assertNull(RemoteConfigParser.parseIntOrNull(""));
        // The default is used only when parsing fails or the value is null; a valid value such as
        // -3 replaces it.
        assertEquals(7, RemoteConfigParser.parseIntOrDefault(7, "seven"));
        assertEquals(7, RemoteConfigParser.parseIntOrDefault(7, null));
        assertEquals(-3, RemoteConfigParser.parseIntOrDefault(7, "-3"));
    }
}
