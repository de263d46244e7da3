/*
 * Opens the main driver screen against a stub server that serves a ladder tier and a tier list. It
 * then taps the second child of the drawer's last row and builds the ladder activity from the
 * intent that tap started. The assertions read the screen's text and check the rows for levels 2
 * and 3. Each row shows its status, its requirements and the driver's progress, with a check mark
 * where the minimum is met.
 */
package app.tiers;

import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import appserver.AppServerStub;

import com.lanviren.taxi.driver.view.DriverLadderActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LadderRowsTest {
    private AppServerStub server;

    @Before
    public void startServer() throws Exception {
        // The driver is at level 2 with rating 4.9 and 12 trips; level 2 needs 10 trips, and level
        // 3 needs rating 4.5 and 50 trips.
        server = AppServerStub.startForApp()
                .put("driver/ladder", "{\"tier\":\"Gold\"}")
                .put("driver/tiers", "{\"currentLevel\":2,\"since\":0,\"rating\":4.9,\"trips\":12,\"onlineHours\":3,"
                        + "\"tiers\":[{\"level\":1},{\"level\":2,\"minTrips\":10},{\"level\":3,\"minRating\":4.5,\"minTrips\":50}]}");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Collects text depth-first with each TextView ending in a newline, so assertions can match
     * consecutive lines; non-text leaves and empty groups add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void theMenusLadderRowShowsTheNextTiersRequirementsWithProgress() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, launch).setup().get();
        LinearLayout panel = main.findViewById(R.id.main_drawer_panel);
        // The second child is clicked next, so this waits until the last drawer row has more than
        // one child.
        await(() -> ((LinearLayout) panel.getChildAt(panel.getChildCount() - 1)).getChildCount() > 1);
        ((LinearLayout) panel.getChildAt(panel.getChildCount() - 1)).getChildAt(1).performClick();
        // The drawer started the ladder for a result, and reusing that intent gives the built
        // screen the same extras.
        Intent ladder = shadowOf(main).getNextStartedActivityForResult().intent;
        DriverLadderActivity screen = Robolectric.buildActivity(DriverLadderActivity.class, ladder).setup().get();
        View root = screen.getWindow().getDecorView();
        // "12 / 50" only appears once the level 3 row is bound, so waiting on it ensures the rows
        // are on screen before reading.
        await(() -> texts(root).contains("12 / 50"));
        String shown = texts(root);
        // Each row in words (the list scrolled to the current level): level and badge, status,
        // then the requirements with the driver's progress.
        assertTrue(shown, shown.contains("Level 2 \u00b7 Current\nYour level since "));
        // 12 trips against a minimum of 10 is met, hence the check mark.
        assertTrue(shown, shown.contains("\nRequirements\nTrips: 12 / 10 \u2713\n"));
        // Rating 4.9 meets 4.5 and gets a mark; 12 of 50 trips does not, so that line ends without
        // one.
        assertTrue(shown, shown.contains("Level 3 \u00b7 Locked\nNot reached yet\nRequirements\nMinimum rating: 4.5 \u2713\nTrips: 12 / 50\n"));
    }
}
