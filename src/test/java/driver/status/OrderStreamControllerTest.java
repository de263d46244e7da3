/*
 * Tests how the controller turns session events into order loads and bus updates into component
 * output. The computation scheduler is swapped for a TestScheduler so the throttle's time is
 * advanced by hand. The UI scheduler is trampolined so emissions land before the next assertion. A
 * fake OrderService records each query and answers "orders N", where N is the query count, or
 * fails with loadError when it is set. The orders and transfers observers subscribe before start
 * so no emission is missed.
 */
package driver.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.messages.Order;
import app.messages.OrderStage;
import app.messages.OrderState;
import app.time.TimeSyncer;
import app.trip.OrderTrip;
import bus.OrderEventBus;
import core.AppComponent;
import device.DeviceInfoProvider;
import env.AppContext;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.OrderQuery;
import service.OrderService;
import session.OrderAction;
import session.Session;

@RunWith(RobolectricTestRunner.class)
public class OrderStreamControllerTest {
    private final TestScheduler clock = new TestScheduler();
    private final List<OrderQuery> queries = new ArrayList<>();
    private final AppComponent component = new AppComponent();
    private final Session session = new Session(component);
    private final OrderStreamController controller =
            new OrderStreamController(new AppContext(RuntimeEnvironment.getApplication()));
    private OrderEventBus bus;
    private TestObserver<Object> orders;
    private TestObserver<Object> transfers;
    private Throwable loadError;

    @Before
    public void start() {
        // Must be set before controller.start so the controller's timed operators use the test
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        component.orderService = new OrderService() {
            @Override public Single load(OrderQuery query) {
                queries.add(query);
                // Because the reply counts queries, "orders 2" means the second load.
                return loadError != null ? Single.error(loadError) : Single.just("orders " + queries.size());
            }

            @Override public Single update(OrderTrip trip) {
                // Update returns the same trip it was given.
                return Single.just(trip);
            }
        };
        // Trampoline runs observers on the calling thread, so results are visible right after
        // onNext.
        session.uiScheduler = Schedulers.trampoline();
        session.deviceInfoProvider = new DeviceInfoProvider(RuntimeEnvironment.getApplication());
        bus = (OrderEventBus) component.orderEventBusProvider.get();
        orders = component.orders.test();
        transfers = component.transfers.test();
        controller.start(session);
    }

    @After
    public void reset() {
        // Restores the real schedulers for later tests.
        RxJavaPlugins.reset();
    }

    private static OrderTrip trip(OrderStage stage) {
        Order order = new Order();
        order.stage = stage;
        OrderState state = new OrderState();
        state.order = order;
        return new OrderTrip(new TimeSyncer(), state);
    }

    /** Job: the first refresh loads at once, later ones at most once per 5 s; order updates are applied. */
    @Test
    public void refreshesThrottledAndUpdatesApplied() {
        session.refreshEvents.onNext(OrderAction.REFRESH);
        session.refreshEvents.onNext(OrderAction.REFRESH);
        session.refreshEvents.onNext(OrderAction.REFRESH);
        // Three refreshes in a row give one load, because the first passes at once and the rest
        // wait out the window.
        assertEquals(1, queries.size());
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        assertEquals(1, queries.size());
        // At 4 s nothing has run; at 5 s the held-back refresh loads.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(2, queries.size());
        // Refresh loads are not "all" and carry no device.
        assertFalse(queries.get(1).all);
        assertNull(queries.get(1).device);

        OrderTrip trip = trip(OrderStage.STARTED);
        bus.orderUpdates().onNext(trip);
        // Load results and bus updates share the orders stream, in arrival order.
        orders.assertValues("orders 1", "orders 2", trip);
    }

    @Test
    public void actionsLoadAllOrNewOrdersWithTheDevice() {
        session.actionEvents.onNext(OrderAction.ALL_ORDERS);
        session.actionEvents.onNext(OrderAction.NEW_ORDERS);
        session.actionEvents.onNext(OrderAction.REFRESH); // not an action the loads take
        // Only the two order actions reach the service.
        assertEquals(2, queries.size());
        assertTrue(queries.get(0).all);
        assertFalse(queries.get(1).all);
        // Action loads carry the session's own device provider.
        assertSame(session.deviceInfoProvider, queries.get(0).device);
    }

    /** Job: an order seen on the bus is followed until it is TRANSFERRING; then it is handed on once and the orders reload. */
    @Test
    public void transferringTripsHandedOnOnce() {
        OrderTrip other = trip(OrderStage.STARTED);
        OrderTrip trip = trip(OrderStage.STARTED);
        bus.orderUpdates().onNext(other);
        bus.orderUpdates().onNext(trip);
        // STARTED trips are not handed on.
        transfers.assertNoValues();
        trip.getOrderData().stage = OrderStage.TRANSFERRING;
        bus.orderUpdates().onNext(trip);
        // A second TRANSFERRING update of the same trip is not handed on again.
        bus.orderUpdates().onNext(trip);
        transfers.assertValues(trip);
        // The handover triggers one reload.
        assertEquals(1, queries.size());
    }

    /** A failed load ends the loading subscription until start runs again; stop releases both. */
    @Test
    public void failedLoadStopsLoadsUntilRestart() {
        loadError = new IllegalStateException("down");
        session.actionEvents.onNext(OrderAction.ALL_ORDERS);
        loadError = null;
        session.actionEvents.onNext(OrderAction.NEW_ORDERS);
        // The failed load ended the subscription, so the second action never reaches the service.
        assertEquals(1, queries.size());
        controller.stop(session);
        controller.start(session);
        session.actionEvents.onNext(OrderAction.NEW_ORDERS);
        // The query count continues from the failed call, so the first load after restart answers
        // "orders 2"; the failure itself emitted nothing.
        orders.assertValues("orders 2");
        controller.stop(session);
        bus.orderUpdates().onNext(trip(OrderStage.STARTED));
        // After stop, bus updates no longer reach orders, so the count stays at one.
        orders.assertValueCount(1);
    }
}
