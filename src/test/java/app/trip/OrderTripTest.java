/*
 * Checks OrderTrip's computations on OrderState objects: fare results priced through the shared
 * QuotePricing instance, and departure and stage times corrected by a TimeSyncer. It also covers
 * stage lookup across stage variants, stage fare and discount, sharing options, the paid total,
 * and the order of update signals. The tariff is overwritten before each test and restored after
 * it, because QuotePricing.instance is shared by every test in the run. Orders are built with
 * non-null preferences and timeline, and the tests mutate them after the trip is made.
 */
package app.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.Session;
import app.dns.parse.DnsRecordExtractor;
import app.messages.FareInfo;
import app.messages.FeatureMode;
import app.messages.Order;
import app.messages.OrderStage;
import app.messages.OrderState;
import app.messages.PriceItem;
import app.messages.QuoteRange;
import app.messages.QuoteRequest;
import app.messages.StageCost;
import app.messages.StageEvent;
import app.messages.Timeline;
import app.messages.TripSummary;
import app.payment.Currency;
import app.payment.Money;
import app.payment.Payment;
import app.payment.PaymentStatus;
import app.share.ShareInfo;
import app.time.TimeSyncer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import quote.QuotePricing;

public class OrderTripTest {
    private final TimeSyncer syncer = new TimeSyncer();
    private final long[] savedTariff = new long[3];
    private double savedSurge;

    @Before
    public void tariff() {
        QuotePricing p = QuotePricing.instance;
        savedTariff[0] = p.perKilometre;
        savedTariff[1] = p.perMinute;
        savedTariff[2] = p.perWaitingMinute;
        savedSurge = p.trafficSurge;
        // A rate of 100 per 1000 distance units with no time charges and a surge of 2.0, so a
        // price depends on distance only and surge doubles it.
        p.perKilometre = 100L;
        p.perMinute = 0L;
        p.perWaitingMinute = 0L;
        p.trafficSurge = 2.0;
    }

    @After
    public void restore() {
        QuotePricing p = QuotePricing.instance;
        p.perKilometre = savedTariff[0];
        p.perMinute = savedTariff[1];
        p.perWaitingMinute = savedTariff[2];
        p.trafficSurge = savedSurge;
    }

    private static StageEvent event(OrderStage stage, long time, int number) {
        StageEvent e = new StageEvent();
        e.stage = stage;
        e.time = time;
        e.stageNumber = number;
        return e;
    }

    /**
     * The stages list is copied into an ArrayList so tests can swap or extend it.
     */
    private static OrderState state(OrderStage stage, StageEvent... events) {
        Order order = new Order();
        order.stage = stage;
        order.preferences = new QuoteRequest();
        order.timeline = new Timeline();
        order.timeline.stages = new ArrayList<>(Arrays.asList(events));
        OrderState state = new OrderState();
        state.order = order;
        return state;
    }

    private static Money usd(long amount) {
        return new Money(amount, Currency.USD);
    }

    private static StageCost segment(long distance) {
        StageCost s = new StageCost();
        s.distance = distance;
        return s;
    }

    private static PriceItem item(boolean fixed, long price) {
        PriceItem i = new PriceItem();
        i.campaignApplied = fixed;
        i.price = usd(price);
        return i;
    }

    private static QuoteRange range(StageCost... segments) {
        // Gives result distance 2999 plus extraDistance 1, which is 3000, and time 120 plus
        // extraDuration 30, which is 150.
        QuoteRange range = new QuoteRange(1.0, 0L, 2999L, 120.0);
        range.extraDuration = 30L;
        range.extraDistance = 1L;
        range.segments = Arrays.asList(segments);
        return range;
    }

    @Test
    public void fareResultPricesUnfixedSegmentsAndAddsFixedItems() {
        OrderTrip trip = new OrderTrip(syncer, state(OrderStage.STARTED));
        FareInfo fare = new FareInfo();
        fare.items = Arrays.asList(item(false, 0), item(true, 500), item(false, 0));
        trip.getOrderData().fare = fare;

        // Items align with segments by index: the 9000 segment is covered by the fixed 500, and
        // the unfixed 1000 plus 2000 cost 300, so the total is 800.
        TripSummary result = trip.buildFareResult(new QuoteRequest(), range(segment(1000), segment(9000), segment(2000)), Currency.USD);

        // 3 km unfixed at 100 a km, no surge (segment 0 is not fixed), plus the fixed 500.
        assertEquals(800L, (long) result.tripCost.amount);
        assertEquals(800L, (long) result.totalCost.amount);
        assertSame(result.totalCost, result.finalCost);
        assertEquals(3000L, result.distance);
        assertEquals(Long.valueOf(150L), result.time);
    }

    @Test
    public void fareResultFixedFirstSegmentPricesTheRestWithSurge() {
        OrderTrip trip = new OrderTrip(syncer, state(OrderStage.STARTED));
        FareInfo fare = new FareInfo();
        fare.items = Arrays.asList(item(true, 500));
        trip.getOrderData().fare = fare;

        // Segment 0 is fixed, so the other 1000 costs 100 doubled by surge, 200, plus the fixed
        // 500, giving 700.
        TripSummary result = trip.buildFareResult(new QuoteRequest(), range(segment(9000), segment(1000)), Currency.USD);

        assertEquals(500L + 2 * 100L, (long) result.tripCost.amount);
    }

    @Test
    public void fareResultPreBookedAndDisabledPaths() {
        OrderTrip trip = new OrderTrip(syncer, state(OrderStage.STARTED));
        FareInfo fare = new FareInfo();
        fare.preBooked = true;
        fare.price = usd(1234);
        trip.getOrderData().fare = fare;
        // With a pre-booked price, tripCost is that very Money object.
        assertSame(fare.price, trip.buildFareResult(new QuoteRequest(), range(segment(1000)), Currency.USD).tripCost);

        fare.price = null;
        // Pre-booked without a price, the total and final costs are null.
        TripSummary unpriced = trip.buildFareResult(new QuoteRequest(), range(segment(1000)), Currency.USD);
        assertNull(unpriced.totalCost);
        assertNull(unpriced.finalCost);

        fare.preBooked = false;
        QuoteRequest disabled = new QuoteRequest();
        disabled.stageFareMode = FeatureMode.DISABLED;
        // With stage fares disabled, the total is 0.
        assertEquals(0L, (long) trip.buildFareResult(disabled, range(segment(1000)), Currency.USD).totalCost.amount);
    }

    @Test
    public void departureTimeUsesScheduleElseStartedStagePlusFareStart() {
        syncer.offset = 1000L;
        OrderState s = state(OrderStage.STARTED, event(OrderStage.STARTED_AFTER_WAITING, 50_000L, 1));
        s.order.fare = new FareInfo();
        s.order.fare.startTime = 7L;
        OrderTrip trip = new OrderTrip(syncer, s);
        // STARTED_AFTER_WAITING counts as the start: 50000 minus offset 1000 plus fare start 7
        // gives 49007.
        assertEquals(Long.valueOf(49_007L), trip.getDepartureTime());

        s.order.fare.preBooked = true;
        s.order.timeline.timestamp = 90_000L;
        // Pre-booked uses the timeline timestamp instead: 90000 minus 1000 gives 89000.
        assertEquals(Long.valueOf(89_000L), trip.getDepartureTime());

        s.order.timeline.timestamp = 1000L;
        s.order.timeline.stages = new ArrayList();
        // Pre-booked with timestamp 1000 and no stages yields null.
        assertNull(trip.getDepartureTime());
    }

    @Test(expected = RuntimeException.class)
    public void stageTimeRefusedWhileSyncPending() {
        // A request later than the last completion marks a pending sync, and reading a stage time
        // then throws.
        syncer.syncRequestedAt = 2L;
        syncer.syncCompletedAt = 1L;
        new OrderTrip(syncer, state(OrderStage.STARTED, event(OrderStage.STARTED, 5L, 1))).getStageTime(OrderStage.STARTED);
    }

    @Test
    public void findStageMergesVariantsAndPicksFirstOrLast() {
        StageEvent early = event(OrderStage.ARRIVED_EARLY, 10L, 1);
        StageEvent late = event(OrderStage.ARRIVED_LATE, 20L, 2);
        OrderTrip trip = new OrderTrip(syncer, state(OrderStage.ARRIVED, early, event(OrderStage.SEARCH_WIDER, 15L, 3), late));

        // ARRIVED_EARLY and ARRIVED_LATE both match ARRIVED; first picks the earliest in the list,
        // otherwise the last.
        assertSame(early, trip.findStage(OrderStage.ARRIVED, true));
        assertSame(late, trip.findStage(OrderStage.ARRIVED, false));
        // SEARCH_WIDER answers for SEARCH with its time 15.
        assertEquals(15L, (long) trip.getStageTimeRaw(OrderStage.SEARCH));
        assertNull(trip.findStage(OrderStage.STARTED, false));
        // 2 is the late arrival's number, not 3, the highest number in the list.
        assertEquals(2, trip.getLastStageOrdinal());
    }

    @Test
    public void stageFareAndDiscountOnlyInFareStages() {
        StageEvent cancelled = event(OrderStage.CANCELLED_BY_DISPATCHER, 1L, 1);
        cancelled.fare = usd(300);
        cancelled.discount = usd(20);
        OrderState s = state(OrderStage.CANCELLED_BY_DISPATCHER, cancelled);
        OrderTrip trip = new OrderTrip(syncer, s);

        // The dispatcher-cancelled stage's fare is returned, while its discount waits for
        // showStageDiscount.
        assertSame(cancelled.fare, trip.getStageFare());
        assertNull(trip.getStageDiscount());
        s.order.preferences.showStageDiscount = true;
        assertSame(cancelled.discount, trip.getStageDiscount());

        // ASSIGNED is not a fare stage, so both are null.
        s.order.stage = OrderStage.ASSIGNED;
        assertNull(trip.getStageFare());
        assertNull(trip.getStageDiscount());
    }

    private static OrderTrip shareTrip(OrderStage stage, String phone) {
        OrderState s = state(stage);
        s.order.callAllowed = true;
        OrderTrip trip = new OrderTrip(new TimeSyncer(), s);
        // The session lambda supplies the phone that buildShareInfo reads.
        trip.session = () -> phone;
        return trip;
    }

    @Test
    public void shareInfoFollowsStageAndPreference() {
        OrderTrip riding = shareTrip(OrderStage.STARTED, "+1 (555) 010-0200");
        ShareInfo info = riding.buildShareInfo();
        assertTrue(info.canMessage && info.canChat && info.canCall);
        // The phone keeps only the plus sign and the digits.
        assertEquals("+15550100200", info.phone);

        OrderTrip waiting = shareTrip(OrderStage.ASSIGNED, "+15550100200");
        // At ASSIGNED, sharing is off with no phone unless shareWhileActive is set.
        assertFalse(waiting.buildShareInfo().canMessage);
        assertNull(waiting.buildShareInfo().phone);
        waiting.getOrderData().preferences.shareWhileActive = true;
        assertTrue(waiting.buildShareInfo().canMessage);

        // A phone like "12-34" turns off messaging and chat, but callAllowed still permits calls.
        ShareInfo badPhone = shareTrip(OrderStage.STARTED, "12-34").buildShareInfo();
        assertFalse(badPhone.canMessage || badPhone.canChat);
        assertTrue(badPhone.canCall);

        // A finished order allows nothing.
        ShareInfo closed = shareTrip(OrderStage.FINISHED, "+15550100200").buildShareInfo();
        assertFalse(closed.canMessage || closed.canChat || closed.canCall);
    }

    @Test
    public void paidTotalSumsOnlyPaidPayments() {
        OrderState s = state(OrderStage.FINISHED);
        OrderTrip trip = new OrderTrip(syncer, s);
        // Without a payments list, the total is null rather than zero.
        assertNull(trip.getPaidTotal());

        s.order.timeline.payments = new ArrayList();
        for (Object[] p : new Object[][] {{PaymentStatus.PAID, 300L}, {PaymentStatus.REJECTED, 1000L}, {PaymentStatus.PAID, 200L}}) {
            Payment payment = new Payment();
            payment.paymentStatus = (PaymentStatus) p[0];
            payment.money = usd((Long) p[1]);
            s.order.timeline.payments.add(payment);
        }
        // 300 plus 200; the rejected 1000 is left out.
        assertEquals(500L, (long) trip.getPaidTotal().amount);
    }

    @Test
    public void updateSignalsBeforeMovingStageIndexOnStageChange() {
        OrderTrip trip = new OrderTrip(syncer, state(OrderStage.STARTED));
        assertEquals(0, trip.stageIndex);
        List<Integer> seen = new ArrayList<>();
        // Records stageIndex as subscribers see it at each emission.
        trip.getUpdates().subscribe(x -> seen.add(trip.stageIndex));

        trip.update(state(OrderStage.ARRIVED));
        assertEquals(1, trip.stageIndex);
        trip.update(state(OrderStage.STARTED));
        assertEquals(2, trip.stageIndex);
        trip.update(state(OrderStage.TRANSFERRING));
        assertEquals(2, trip.stageIndex);
        // Each update emits before moving the index, so 0 and 1 are seen ahead of the moves to 1
        // and 2; TRANSFERRING emits at 2 and leaves it there.
        assertEquals(Arrays.asList(0, 1, 2), seen);
        assertEquals(Optional.empty(), trip.vehicleSubject.getValue());
    }

    @Test
    public void activeRateAndExtractedStage() {
        OrderState s = state(OrderStage.CANCELLED_BY_DISPATCHER);
        OrderTrip trip = new OrderTrip(syncer, s);
        assertFalse(trip.isActive());
        // The rate defaults to 1.0 while unset.
        assertEquals(1.0, trip.getRate(), 0.0);
        s.order.rate = 1.5;
        assertEquals(1.5, trip.getRate(), 0.0);
        s.order.stage = OrderStage.SEARCH;
        assertTrue(trip.isActive());

        // The extractor yields the trip's stage, and empty for a trip built from null state.
        assertEquals(Optional.of(OrderStage.SEARCH), new DnsRecordExtractor(5).apply(trip));
        assertEquals(Optional.empty(), new DnsRecordExtractor(5).apply(new OrderTrip(syncer, null)));
    }
}
