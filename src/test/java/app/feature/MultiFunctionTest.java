/*
 * Exercises MultiFunction, whose int constructor argument picks what it does. The same class
 * serves as a function, a predicate and a two-argument consumer. Each test builds a fresh instance
 * for a kind and checks one behaviour. The helpers build the inputs: fix makes a ProfileRecord
 * with only a time and an accuracy, and trip makes an OrderTrip at a chosen order stage. The
 * tracking test changes the shared static TrackingFlags.
 */
package app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.exit.ExitAction;
import app.exit.ExitResult;
import app.messages.Order;
import app.messages.OrderStage;
import app.messages.OrderState;
import app.payment.ProfileRecord;
import app.stats.Stats;
import app.stats.Tracker;
import app.time.TimeSyncer;
import app.tracking.TrackingFlags;
import app.trip.OrderTrip;
import org.junit.Test;

public class MultiFunctionTest {

    private static ProfileRecord fix(long time, float accuracy) {
        ProfileRecord r = new ProfileRecord();
        r.time = time;
        r.accuracy = accuracy;
        return r;
    }

    /**
     * Each trip gets its own TimeSyncer and an OrderState holding an Order with only its stage
     * set.
     */
    private static OrderTrip trip(OrderStage stage) {
        Order order = new Order();
        order.stage = stage;
        OrderState state = new OrderState();
        state.order = order;
        return new OrderTrip(new TimeSyncer(), state);
    }

    /** Job: each GPS fix lands in one accuracy bucket (upper bounds exclusive); gaps over 11 s add up. */
    @Test
    public void accuracyBucketsAndGaps() {
        MultiFunction f = new MultiFunction(7);
        Tracker t = new Tracker();
        // apply updates and returns the tracker it was given rather than a new one.
        assertSame(t, f.apply(t, fix(1_000L, 99.9f)));
        // Buckets by accuracy: 99.9 is below 100; 100 goes to below 500 because each bound is
        // exclusive; 999 is below 1000; 1000 counts as over.
        f.apply(t, fix(12_000L, 100f));   // elapsed 11000: nothing added
        f.apply(t, fix(24_000L, 999f));   // elapsed 12000: adds 11000
        // 1000 ms after the previous fix, so this gap adds nothing.
        f.apply(t, fix(25_000L, 1000f));
        Stats s = t.stats;
        assertEquals(1, s.accuracyBelow100);
        assertEquals(1, s.accuracyBelow500);
        assertEquals(1, s.accuracyBelow1000);
        assertEquals(1, s.accuracyOver);
        // Only the 12000 ms gap counted, giving 11000 in total.
        assertEquals(11_000L, s.totalDistance);
        assertEquals(25_000L, t.lastTimestamp);
    }

    /** Job: trip-stage tests: kind 8 is an active or shared stage, kind 5 only TRANSFERRING. */
    @Test
    public void stageTests() {
        // Kind 8 accepts ARRIVED and TRANSFERRING and rejects FINISHED. Kind 5 accepts only
        // TRANSFERRING, so STARTED fails.
        assertTrue(new MultiFunction(8).test(trip(OrderStage.ARRIVED)));
        assertTrue(new MultiFunction(8).test(trip(OrderStage.TRANSFERRING)));
        assertFalse(new MultiFunction(8).test(trip(OrderStage.FINISHED)));
        assertTrue(new MultiFunction(5).test(trip(OrderStage.TRANSFERRING)));
        assertFalse(new MultiFunction(5).test(trip(OrderStage.STARTED)));
    }

    @Test
    public void exitResultsByKind() {
        // Kind 13 turns the event's second constructor argument into the payload of a
        // CHOOSE_RESTRICTION result.
        ExitResult choose = (ExitResult) new MultiFunction(13).apply(new app.cardactions.ScreenEvent(null, "r1"));
        assertEquals(ExitAction.CHOOSE_RESTRICTION, choose.action);
        assertEquals("r1", choose.payload);
        // Kinds 14 and 9 ignore their input, which is null here.
        assertEquals(ExitAction.EXIT, ((ExitResult) new MultiFunction(14).apply(null)).action);
        ExitResult other = (ExitResult) new MultiFunction(9).apply(null);
        assertEquals(ExitAction.EXIT_FOREVERMORE, other.action);
        assertNull(other.payload);
        // Kind 0 maps an empty Optional to 0L.
        assertEquals(0L, new MultiFunction(0).apply(java.util.Optional.empty()));
    }

    @Test
    public void trackingToggleSetsTheFlag() {
        MultiFunction f = new MultiFunction(0);
        f.setTrackingEnabled(true);
        assertTrue(TrackingFlags.enabled.get());
        // Ending on false leaves the static flag off for any test that runs later.
        f.setTrackingEnabled(false);
        assertFalse(TrackingFlags.enabled.get());
    }

    @Test
    public void systemEventAndTrackingTests() {
        // Kind 4 accepts only the network change and kind 3 accepts location provider changes.
        assertTrue(new MultiFunction(4).test(system.SystemChange.NETWORK_CONNECTION_CHANGED));
        assertFalse(new MultiFunction(4).test(system.SystemChange.LOCATION_PROVIDERS));
        assertTrue(new MultiFunction(3).test(system.SystemChange.LOCATION_PROVIDERS));
        ProfileRecord tracked = fix(1L, 1f);
        tracked.tracking = true;
        // Kind 1 accepts a record with tracking set and kind 6 rejects it. Kind 7 accepts
        // Boolean.TRUE.
        assertTrue(new MultiFunction(1).test(tracked));
        assertFalse(new MultiFunction(6).test(tracked));
        assertTrue(new MultiFunction(7).test(Boolean.TRUE));
    }

    /** Kind 10 draws a trip update on a route screen; other kinds add a text to the driver screen. */
    @Test
    public void screenUpdatesByKind() {
        java.util.List<Object> drawn = new java.util.ArrayList<>();
        // Whatever the route screen draws goes into the drawn list.
        app.routescreen.RouteScreen route = new app.routescreen.RouteScreen(drawn::add);
        new MultiFunction(10).accept(new app.tripupdate.TripUpdate("r", "s", "e"), route);
        assertEquals(java.util.List.of("r"), drawn);
        assertEquals(java.util.List.of("s"), route.startMarkers);
        assertEquals(java.util.List.of("e"), route.endMarkers);
        driver.DriverScreen screen = new driver.DriverScreen();
        new MultiFunction(11).accept(new app.textupdate.TextUpdate("hello"), screen);
        assertEquals(java.util.List.of("hello"), screen.textSink);
    }
}
