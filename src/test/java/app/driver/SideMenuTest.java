/*
 * Tests the main screen's side menu against server data and its entries in the default shared
 * preferences. rows polls the drawer's row labels until the profile, ladder and balance rows carry
 * their values, and openDrawer taps the menu button and advances the drawer's slide; the other
 * side-menu test class calls both as well. The tests check the row labels, the activity a row
 * starts, the stored seen items and the counter that limits how often the ladder hint is counted.
 */
package app.driver;

import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import appserver.AppServerStub;

import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    private AppServerStub server;

    @Before
    public void startServer() throws Exception {
        // Only recent jobs is listed as an extra entry, next to a name, a ladder tier and a
        // balance of 1250.
        server = AppServerStub.startForApp()
                .put("driver/account", "{\"entries\":[\"RECENT_JOBS\"],\"showBalance\":true}")
                .put("driver/profile", "{\"name\":\"Ana\"}")
                .put("driver/ladder", "{\"tier\":\"Gold\"}")
                .put("driver/balance", "{\"amount\":1250,\"currency\":\"EUR\"}");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Reads the label of each row in the drawer panel's last child; every row must be a TextView.
     */
    public static List<String> rows(DriverMainActivity activity) throws InterruptedException {
        LinearLayout panel = activity.findViewById(R.id.main_drawer_panel);
        List<String> out = new ArrayList<>();
        // Up to 100 passes with 30 ms sleeps, each running queued main-looper work and then
        // rereading all labels.
        for (int wait = 0; wait < 100; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Cleared on every pass so that the result holds the labels of a single pass.
            out.clear();
            LinearLayout rows = (LinearLayout) panel.getChildAt(panel.getChildCount() - 1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                out.add(((TextView) rows.getChildAt(i)).getText().toString());
            }
            // Stops once there are at least three rows and row 0 shows the name, row 1 the tier
            // and row 2 the currency; otherwise the last labels read are returned and the caller's
            // assertions report them.
            if (out.size() > 2 && out.get(0).contains("Ana") && out.get(2).contains("EUR") && out.get(1).contains("Gold")) {
                break;
            }
            Thread.sleep(30);
        }
        return out;
    }

    /** Clicks the menu button; Robolectric draws no frames, so the slide advances on computeScroll. */
    static void openDrawer(DriverMainActivity activity) {
        tap(activity.findViewById(2131296882));
        DrawerLayout drawer = activity.findViewById(R.id.main_drawer);
        // At most 40 steps of 20 ms of looper time each, about 800 ms in all, stopping as soon as
        // the start drawer is open.
        for (int frame = 0; frame < 40 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // computeScroll moves the drawer's slide on by one step.
            drawer.computeScroll();
        }
    }

    @Test
    public void menuShowsServerDataOpensItsScreenAndKeepsBadgesAndHintInPreferences() throws Exception {
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        List<String> rows = rows(activity);
        assertEquals("Profile  Ana", rows.get(0));
        assertEquals("Driver ladder  Gold\nSee your level", rows.get(1));
        // The balance of 1250 is shown as 12.50, so the amount is divided by 100.
        assertEquals("Credit  12.50 EUR", rows.get(2));
        // Recent jobs carries the New badge until it is opened.
        assertEquals("Recent jobs  New", rows.get(3));

        // The menu button opens the drawer: the ladder hint counts one showing.
        openDrawer(activity);
        // One opening stores the count as the string 1.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT", null));

        LinearLayout panel = activity.findViewById(R.id.main_drawer_panel);
        // Row 3 is recent jobs.
        tap(((LinearLayout) panel.getChildAt(panel.getChildCount() - 1)).getChildAt(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.lanviren.taxi.driver.view.DriverRecentJobsActivity",
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // After the tap the row has dropped its New badge.
        assertEquals("Recent jobs", rows(activity).get(3));
        // The seen entry's name is stored in preferences.
        assertEquals("RECENT_JOBS", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("DRIVER_SIDE_MENU_SEEN_ITEMS", null));
    }

    @Test
    public void ladderHintStopsAfterItWasShownTenTimes() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Sets the counter to 8 before the activity exists.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT", "8").commit();
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // At a count of 8 the ladder row still shows its hint line.
        assertEquals("Driver ladder  Gold\nSee your level", rows(activity).get(1));
        String[] counts = new String[3];
        for (int open = 0; open < 3; open++) {
            openDrawer(activity);
            counts[open] = PreferenceManager.getDefaultSharedPreferences(app)
                    .getString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT", null);
            ((DrawerLayout) activity.findViewById(R.id.main_drawer)).closeDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Three openings starting from 8 give 9, then 10, then 10 again: the counter stops at ten.
        assertEquals(Arrays.asList("9", "10", "10"), Arrays.asList(counts));
    }
}
