/*
 * Checks rules that OfferTrip derives from the OfferData it was last updated with: when a trip can
 * be cancelled, and how updates move its start and end times. The tests also cover the emissions
 * on its updates stream, idle and ongoing state, and the deadline. The offers are changed after
 * update and the results follow, so the trip reads the offer it holds when each method is called.
 * A locked trip keeps its start time across fare changes.
 */
package app.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.messages.FareInfo;
import app.messages.OfferData;
import app.messages.OfferOrigin;
import app.messages.OfferStatus;
import app.time.TimeSyncer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OfferTripTest {
    private static FareInfo fare(long start, long end) {
        FareInfo fare = new FareInfo();
        fare.startTime = start;
        fare.endTime = end;
        return fare;
    }

    private static OfferData offer(OfferStatus status, FareInfo fare) {
        OfferData offer = new OfferData();
        offer.status = status;
        offer.counterStatus = OfferStatus.NONE;
        offer.origin = OfferOrigin.CREATED_BY_PASSENGER;
        offer.fare = fare;
        return offer;
    }

    private static OfferTrip trip(OfferData offer) {
        OfferTrip trip = new OfferTrip(new TimeSyncer());
        trip.update(offer);
        return trip;
    }

    @Test
    public void cancellableOnlyWithinThreeMinutesOfFareStart() {
        OfferData offer = offer(OfferStatus.ACCEPTED, fare(800_000L, 0L));
        OfferTrip trip = trip(offer);
        // The fare starts at 800000, so a trip start of 1000000 is 200000 ms later, past three
        // minutes (180000), and 900000 is 100000 ms later, within it.
        trip.startTime = 1_000_000L;
        assertFalse(trip.isCancellable(5L));
        trip.startTime = 900_000L;
        assertTrue(trip.isCancellable(5L));

        trip.startTime = 1_000_000L;
        // A dispatcher-created offer stays cancellable at the same 200000 ms gap.
        offer.origin = OfferOrigin.CREATED_BY_DISPATCHER;
        assertTrue(trip.isCancellable(5L));

        // With createdAt 5, an argument of 5 refuses the cancel and 4 allows it.
        offer.createdAt = 5L;
        assertFalse(trip.isCancellable(5L));
        assertTrue(trip.isCancellable(4L));
        // An offer whose status is NONE is refused even then.
        offer.status = OfferStatus.NONE;
        assertFalse(trip.isCancellable(4L));
    }

    @Test
    public void updateFollowsAChangedFareButKeepsALockedStart() {
        OfferTrip trip = trip(offer(OfferStatus.NONE, fare(100L, 200L)));
        List<Long> seen = new ArrayList<>();
        // Records the end time seen at each emission.
        trip.getUpdates().subscribe(x -> seen.add(trip.getEndTime()));
        assertEquals(Long.valueOf(100L), trip.getStartTime());

        // Locked, the start stays at 100 although the new fare starts at 150, while the end
        // follows the fare to 250.
        trip.locked = true;
        trip.update(offer(OfferStatus.NONE, fare(150L, 250L)));
        assertEquals(Long.valueOf(100L), trip.getStartTime());
        assertEquals(Long.valueOf(250L), trip.getEndTime());

        // A null fare clears the end time and the route info, but the locked start remains.
        trip.update(offer(OfferStatus.NONE, null));
        assertEquals(Long.valueOf(100L), trip.getStartTime());
        assertNull(trip.getEndTime());
        assertNull(trip.routeInfo);

        trip.locked = false;
        // Even unlocked, a null fare leaves the start at 100, whereas a fare starting at -1 clears
        // it to null.
        trip.update(offer(OfferStatus.NONE, null));
        assertEquals(Long.valueOf(100L), trip.getStartTime());
        trip.update(offer(OfferStatus.NONE, fare(-1L, 300L)));
        assertNull(trip.getStartTime());
        // The four updates after subscribing give four emissions, so subscribing itself delivered
        // nothing; the last one saw end 300.
        assertEquals(4, seen.size());
        assertEquals(Long.valueOf(300L), seen.get(3));
    }

    @Test
    public void idleOngoingAndDeadline() {
        OfferData offer = offer(OfferStatus.NONE, fare(1L, 2L));
        OfferTrip trip = trip(offer);
        assertTrue(trip.isIdle());
        assertNull(trip.getDeadline());
        offer.deadline = 60_000L;
        assertEquals(Long.valueOf(60_000L), trip.getDeadline());

        // A pre-booked fare is not idle, and an accepted counter status or assigned makes the trip
        // ongoing.
        offer.fare.preBooked = true;
        assertFalse(trip.isIdle());
        offer.fare.preBooked = false;
        offer.counterStatus = OfferStatus.ACCEPTED;
        assertTrue(trip.isOngoing());
        assertFalse(trip.isIdle());
        offer.counterStatus = OfferStatus.NONE;
        trip.assigned = true;
        assertTrue(trip.isOngoing());
    }
}
