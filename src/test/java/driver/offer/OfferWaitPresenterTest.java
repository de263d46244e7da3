/*
 * Follows one offer from the preorder list to an opened trip. The test builds an OfferTrip with
 * fixed pickup and dropoff and a creation time 20 s ahead. It routes the trip through
 * ActionUseCase as the preorders screen does and replays the started intent into the offer screen.
 * After tapping accept, it waits for the stub to record the accept request and switches the polled
 * offer reply to accepted and assigned. It then expects the use case to emit TRIP_OPENED, the
 * screen to finish, and the application to start the on-the-way activity.
 */
package driver.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.messages.OfferData;
import app.messages.OfferStatus;
import android.app.Activity;
import android.widget.TextView;

import app.navigation.ActionUseCase;
import app.navigation.BooleanRouteSupplier;
import app.navigation.RouteConsumer;
import app.navigation.activity.ActivityPageNavigator;

import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import com.lanviren.taxi.driver.view.R;

import java.util.ArrayList;
import java.util.List;
import app.payment.FormState;
import model.Location2;
import app.time.TimeSyncer;
import app.trip.OfferTrip;

import appserver.AppServerStub;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;


import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfferWaitPresenterTest {
    /**
     * Started in a field initializer, so each test instance gets its own stub.
     */
    private final AppServerStub server = start();
    private final Application app = RuntimeEnvironment.getApplication();

    private static AppServerStub start() {
        try {
            return AppServerStub.startForApp();
        } catch (java.io.IOException e) {
            // Field initializers cannot throw checked exceptions, so the IOException is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stop() {
        server.close();
    }

    static OfferTrip offer(String id, long createdAt) {
        OfferData data = new OfferData();
        data.id = new FormState(id);
        data.createdAt = createdAt;
        // Both statuses are NONE, meaning neither side has acted on the offer yet.
        data.status = OfferStatus.NONE;
        data.counterStatus = OfferStatus.NONE;
        // These coordinates appear in the pickup label with five decimals, as asserted below.
        Location2 pickup = new Location2(52.52, 13.405, null);
        Location2 dropoff = new Location2(52.5, 13.3, null);
        data.locations = Arrays.asList(pickup, dropoff);
        OfferTrip trip = new OfferTrip(new TimeSyncer());
        trip.update(data);
        return trip;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Caps the wait at 800 × 10 ms, about 8 s, and returns without failing on timeout.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedFromPreordersItCountsDownAcceptReachesTheServerAndTheAssignedOrderOpensTheTrip() throws Exception {
        server.put("driver/offers/o1", "{\"status\":\"NONE\"}");
        server.put("driver/offers/o1/accept", "{}");
        // A creation time 20 s ahead gives the countdown its target.
        OfferTrip trip = offer("o1", System.currentTimeMillis() + 20000);
        // As the preorders screen opens an offer: BooleanRouteSupplier 0 builds the wait screen,
        // RouteConsumer 6 opens its Activity.
        Activity host = Robolectric.buildActivity(ListPageActivity.class).setup().get();
        ActionUseCase useCase = new ActionUseCase(new tls.TlsConfig(((DriverApplication) app).component));
        useCase.navigator = new ActivityPageNavigator(host);
        List<Object> results = new ArrayList<>();
        // results stays empty until the use case emits, which happens only when the trip opens.
        useCase.execute(this, new BooleanRouteSupplier(useCase, trip, 0), new RouteConsumer(useCase, 6)).subscribe(results::add);
        Intent opened = shadowOf(host).getNextStartedActivity();
        DriverPreorderOfferActivity screen = Robolectric.buildActivity(DriverPreorderOfferActivity.class, opened).setup().get();
        OfferPanel panel = screen.offerPanel;
        // The countdown runs to the offer's time and rings meanwhile; id 0 keeps the small button.
        String countdown = ((TextView) screen.findViewById(R.id.offer_countdown)).getText().toString();
        // The range 10 to 20 s allows for the time spent before the screen shows the countdown.
        assertTrue(countdown, countdown.matches("(1[0-9]|20) s left"));
        assertEquals("Pickup: 52.52000, 13.40500", ((TextView) screen.findViewById(R.id.offer_pickup)).getText().toString());
        assertTrue(panel.view.ringing);
        assertFalse(panel.view.seeLaterFullButton);

        screen.findViewById(R.id.offer_accept).performClick();
        waitFor(() -> !server.requests("driver/offers/o1/accept").isEmpty());
        // The accept body carries the offer id.
        assertEquals("{\"offerId\":\"o1\"}", server.requests("driver/offers/o1/accept").get(0));

        // The passenger confirmed: the server made the order, and the next poll opens the trip.
        server.put("driver/offers/o1", "{\"status\":\"ACCEPTED\",\"assigned\":true}");
        // The screen keeps polling driver/offers/o1, and a later poll picks up the new reply.
        waitFor(() -> !results.isEmpty());
        assertEquals(Arrays.asList(OfferPresenterBase.Result.TRIP_OPENED), results);
        assertTrue(screen.isFinishing());
        // The trip screen is started from the application, not from the offer screen, so it is
        // read from the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverOnTheWayActivity.class.getName(), started.getComponent().getClassName());
    }
}
