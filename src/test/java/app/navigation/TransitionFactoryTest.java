/*
 * Launches the driver main activity under Robolectric and clicks each row of the drawer panel's
 * last child. For each row it checks which screen object the click left in ScreenStack and which
 * activity it started. It then builds TransitionFactory mode 2 from the application component's
 * navigator and gets a CombinedStatusScreen with a LEFT_TO_RIGHT transition. It feeds the session,
 * selection and filter subjects and checks the payload of the last TariffMessage.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import app.commands.TariffMessage;
import app.component.AppComponent;
import app.coordinator.FilterState;
import app.coordinator.SelectionState;
import app.driver.CombinedStatusScreen;
import app.navmodule.NavigationModule;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.AbstractMap;
import java.util.Arrays;

import transitions.Transition;

@RunWith(RobolectricTestRunner.class)
public class TransitionFactoryTest {

    @Test
    public void menuItemsBuildTheirDriverScreensAndStatusScreenFollowsTheSession() {
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // Runs work posted to the main looper so the drawer rows exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout panel = activity.findViewById(R.id.main_drawer_panel);
        LinearLayout rows = (LinearLayout) panel.getChildAt(panel.getChildCount() - 1);
        String[][] expected = {
            {"DeliveryStatusScreen", "UserInfoActivity"},
            {"ClearNotificationScreen", "DriverLadderActivity"},
            {"DetailScreen", "DriverCreditInfoActivity"},
            {"PagedScreen", "DriverRecentJobsActivity"},
            {"DeliveryStatusScreen", "ListPageActivity"},
            {"DefaultRequest", "GetInTouchActivity"},
        };
        for (int item = 0; item < expected.length; item++) {
            // Each click posts work, so the looper is idled before reading the pending screen and
            // the started activity.
            rows.getChildAt(item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[item][0], ScreenStack.takePending().getClass().getSimpleName());
            assertEquals(expected[item][1], shadowOf(activity).getNextStartedActivityForResult()
                    .intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }

        AppComponent component = ((DriverApplication) activity.getApplication()).component;
        Navigator navigator = ((NavigationModule) component.navigationModule).navigator();
        CombinedStatusScreen status = (CombinedStatusScreen) new TransitionFactory(navigator, 2).get();
        assertEquals(Transition.LEFT_TO_RIGHT, status.transition);
        status.appState().sessionState.onNext("ONLINE");
        ((SelectionState) status.sources.first).subject.onNext("job-7");
        ((FilterState) status.sources.third).subject.onNext("today");
        TariffMessage last = (TariffMessage) status.messages.get(status.messages.size() - 1);
        // The payload holds the session value, then the selection-filter pair, then the same two
        // values reversed.
        assertEquals(Arrays.asList("ONLINE", new AbstractMap.SimpleEntry<>("job-7", "today"), new AbstractMap.SimpleEntry<>("today", "job-7")), last.payload);
    }
}
