/*
 * Tests how the controller maps connection mode, online status and the tracked order to a
 * DriverState and a notificationState, and when it starts the foreground service. Each test builds
 * a fresh AppComponent with fine location granted and starts the controller on a Session. It then
 * pushes values into the component's subjects and the order bus and reads the controller's fields
 * directly. The service start is posted with a delay, so tests advance the main looper's clock to
 * see it. In these tests notificationState is 2 while the start is pending, 3 once it has run, and
 * 1 after going offline, reset or stop.
 */
package driver.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.messages.ConnectionMode;
import app.messages.Order;
import app.messages.OrderStage;
import app.messages.OrderState;
import app.time.TimeSyncer;
import app.trip.OrderTrip;
import bus.OrderEventBus;
import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;
import core.AppComponent;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.Session;

@RunWith(RobolectricTestRunner.class)
public class ForegroundNotificationControllerTest {
    private Application app;
    private AppComponent component;
    private ForegroundNotificationController controller;
    private OrderEventBus bus;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Granted here so that the last test can deny it and see the difference.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        component = new AppComponent();
        // The provider's bus is cast so tests can push order updates and removals directly.
        bus = (OrderEventBus) component.orderEventBusProvider.get();
        controller = new ForegroundNotificationController(app);
        controller.start(new Session(component));
    }

    private static OrderTrip trip(OrderStage stage) {
        Order order = new Order();
        order.stage = stage;
        OrderState state = new OrderState();
        state.order = order;
        return new OrderTrip(new TimeSyncer(), state);
    }

    private void online(boolean online) {
        // Sets both the flag and the change event, so whichever one the controller reads agrees
        // with the other.
        component.onlineStatus.online = online;
        component.onlineChanges.onNext(online);
    }

    /** Going online posts the service start; a second later the service runs with the state's texts. */
    @Test
    public void onlineDriverGetsWaitingNotificationAfterOneSecond() {
        component.connectionModeSource.mode.onNext(ConnectionMode.OFFLINE);
        assertEquals(DriverState.IDLE, controller.state);
        online(true);
        assertEquals(DriverState.WAITING_FOR_ORDERS, controller.state);
        assertEquals(2, controller.notificationState);
        // The start is delayed, so nothing has been started at this point.
        assertNull(shadowOf(app).getNextStartedService());

        // Advancing exactly one second runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("Waiting for orders", started.getStringExtra("notificationTitle"));
        assertEquals(3, controller.notificationState);

        online(false);
        assertEquals(DriverState.IDLE, controller.state);
        assertEquals(1, controller.notificationState);
    }

    /** Busy mode shows ON_ORDER while an assigned trip is tracked; a finished or removed trip drops it. */
    @Test
    public void trackedTripDecidesBetweenOnOrderAndBusy() {
        component.connectionModeSource.mode.onNext(ConnectionMode.BUSY);
        assertEquals(DriverState.BUSY, controller.state);

        OrderTrip assigned = trip(OrderStage.ASSIGNED);
        bus.orderUpdates().onNext(assigned);
        assertEquals(DriverState.ON_ORDER, controller.state);
        // Another trip's update is ignored while one is tracked.
        bus.orderUpdates().onNext(trip(OrderStage.FINISHED));
        assertEquals(DriverState.ON_ORDER, controller.state);
        // The ride itself keeps the tracked trip.
        bus.orderUpdates().onNext(assigned);
        // The same instance moved to STARTED stays tracked.
        assigned.getOrderData().stage = OrderStage.STARTED;
        bus.orderUpdates().onNext(assigned);
        assertEquals(DriverState.ON_ORDER, controller.state);

        bus.orderRemovals().onNext(assigned);
        assertEquals(DriverState.BUSY, controller.state);
        // Removing the tracked trip clears it, and the state falls back to BUSY.
        assertNull(controller.currentOrder);
    }

    /** A cancelled posting never starts the service; reset returns to IDLE and clears the inputs. */
    @Test
    public void leavingBeforeTheSecondCancelsAndResetClears() {
        component.connectionModeSource.mode.onNext(ConnectionMode.ONLINE);
        assertEquals(DriverState.WAITING_FOR_ORDERS, controller.state);
        component.connectionModeSource.mode.onNext(ConnectionMode.OFFLINE);
        assertEquals(DriverState.IDLE, controller.state);
        // Two seconds is past the one-second delay, which shows the start was cancelled and not
        // just late.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedService());

        component.connectionModeSource.mode.onNext(ConnectionMode.BUSY_AVAILABLE_FOR_JOB);
        // A reset after a busy mode returns to IDLE and clears driverStatus.
        component.resetEvents.onNext(new Object());
        assertEquals(DriverState.IDLE, controller.state);
        assertNull(controller.driverStatus);
        assertEquals(1, controller.notificationState);
    }

    /** The service shows the state's notification; stopping the session stops it, and later events no
     * longer reach the controller. */
    @Test
    public void stopEndsTheServiceAndTheSubscriptions() {
        component.connectionModeSource.mode.onNext(ConnectionMode.ONLINE);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(3, controller.notificationState);
        // The service is built from the recorded intent, and startCommand delivers that intent to
        // it.
        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // The notification title is stored under the "android.title" extra.
        assertEquals("Waiting for orders", shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));
        controller.stop(new Session(component));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(1, controller.notificationState);
        // The static instance is cleared once the service has stopped.
        assertNull(ForegroundNotificationService.instance);
        // After stop, a BUSY mode no longer changes the state.
        component.connectionModeSource.mode.onNext(ConnectionMode.BUSY);
        assertEquals(DriverState.IDLE, controller.state);
    }

    /** Without fine location on API 34+, no notification state is entered. */
    @Test
    public void noFineLocationKeepsIdle() {
        // Denying here overrides the grant made in setup.
        shadowOf(app).denyPermissions("android.permission.ACCESS_FINE_LOCATION");
        component.connectionModeSource.mode.onNext(ConnectionMode.ONLINE);
        assertEquals(DriverState.IDLE, controller.state);
    }
}
