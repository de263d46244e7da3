/*
 * Checks RouteConsumer, which, for its integer id, starts an activity for a result with the
 * consumed request code through the navigator held by a CaptchaListener. Robolectric's shadow of
 * the host activity records the started intents. Id 23 opens the driver amount screen with a
 * FROM_BOTTOM transition. An id outside the table, such as -1, falls back to the list page with
 * RIGHT_TO_LEFT.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.navigation.activity.ActivityPageNavigator;

import com.lanviren.taxi.android.presentation.view.ListPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import transitions.Transition;

@RunWith(RobolectricTestRunner.class)
public class RouteConsumerTest {

    /**
     * Built through setup, so the host runs the full create, start and resume sequence before it
     * is asked to start activities.
     */
    private final Activity host = Robolectric.buildActivity(ListPageActivity.class).setup().get();
    private final ActivityPageNavigator navigator = new ActivityPageNavigator(host);

    private ShadowActivity.IntentForResult open(int id, int requestCode) {
        CaptchaListener listener = new CaptchaListener(null);
        listener.navigator = navigator;
        new RouteConsumer(listener, id).accept(requestCode);
        // Returns the next recorded start-for-result, meaning the one this accept caused.
        return shadowOf(host).getNextStartedActivityForResult();
    }

    @Test
    public void idOpensItsActivityForTheRequestCode() {
        ShadowActivity.IntentForResult started = open(23, 7);
        assertEquals("com.lanviren.taxi.driver.view.DriverEnterAmountActivity", started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
        assertEquals(Transition.FROM_BOTTOM, navigator.lastScreenTransition);
    }

    @Test
    public void idsOutsideTheTableOpenTheListPage() {
        // -1 maps to no table entry, so the list page opens instead.
        assertEquals(ListPageActivity.class.getName(), open(-1, 1).intent.getComponent().getClassName());
        assertEquals(Transition.RIGHT_TO_LEFT, navigator.lastScreenTransition);
    }
}
