package driver.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.messages.OfferData;
import app.messages.OfferStatus;
import app.navigation.BooleanRouteSupplier;
import app.navigation.CaptchaListener;
import app.payment.FormState;
import app.payment.ProfileRecord;
import app.time.TimeSyncer;
import app.trip.OfferTrip;

import appserver.AppServerStub;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import events.ChoiceEvent;
import events.ChoiceKind;
import events.EventType;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import presenter.PresenterEvent;

import views.EstimationView;

@RunWith(RobolectricTestRunner.class)
public class OfferWaitPresenterTest {
    private final AppServerStub server = start();
    private final Application app = RuntimeEnvironment.getApplication();

    private static AppServerStub start() {
        try {
            return AppServerStub.startForApp();
        } catch (java.io.IOException e) {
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
        data.status = OfferStatus.NONE;
        data.counterStatus = OfferStatus.NONE;
        ProfileRecord pickup = new ProfileRecord();
        pickup.latitude = 52.52;
        pickup.longitude = 13.405;
        ProfileRecord dropoff = new ProfileRecord();
        dropoff.latitude = 52.5;
        dropoff.longitude = 13.3;
        data.locations = Arrays.asList(pickup, dropoff);
        OfferTrip trip = new OfferTrip(new TimeSyncer());
        trip.update(data);
        return trip;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private OfferWaitPresenter open(OfferTrip trip) {
        CaptchaListener router = new CaptchaListener(new tls.TlsConfig(((DriverApplication) app).component));
        return (OfferWaitPresenter) new BooleanRouteSupplier(router, trip, 1).get();
    }

    @Test
    public void acceptReachesTheServerThenTheAssignedOrderOpensTheTrip() throws Exception {
        server.put("driver/offers/o1", "{\"status\":\"NONE\"}");
        server.put("driver/offers/o1/accept", "{}");
        OfferTrip trip = offer("o1", System.currentTimeMillis() + 20000);
        OfferWaitPresenter presenter = open(trip);
        EstimationView view = presenter.createView(null);
        presenter.messages.subscribe(view::render);
        presenter.onStart();
        // The countdown runs to the offer's time and rings meanwhile; id 1 shows the full button.
        assertEquals(Long.valueOf(20), view.secondsLeft(trip.getCreatedAt() - 19500));
        assertTrue(view.ringing);
        assertTrue(view.seeLaterFullButton);
        assertTrue(view.allowExit);
        assertEquals("52.52000, 13.40500", view.pickup);

        presenter.handleEvent(new PresenterEvent(EventType.CUSTOM, new ChoiceEvent(ChoiceKind.ACCEPT)));
        waitFor(() -> !server.requests("driver/offers/o1/accept").isEmpty());
        assertEquals("{\"offerId\":\"o1\"}", server.requests("driver/offers/o1/accept").get(0));

        // The passenger confirmed: the server made the order, and the next poll opens the trip.
        server.put("driver/offers/o1", "{\"status\":\"ACCEPTED\",\"assigned\":true}");
        waitFor(() -> view.closedWith != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverOnTheWayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(OfferPresenterBase.Result.TRIP_OPENED, view.closedWith);
    }
}
