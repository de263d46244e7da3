/*
 * Wraps an OrderState message as a trackable trip and a main-screen job. update stores the state
 * as data, republishes the vehicle and emits a Signal on updates; when the stage has changed, it
 * also moves stageIndex. Most getters read the order inside that state and need one stored;
 * getOrderData, getStage, getVehicle and getRate tolerate its absence. findStage maps variant
 * stage events onto the stage they stand for and feeds the stage fare, discount and time lookups;
 * time lookups are shifted by the TimeSyncer offset under its lock. buildFareResult prices a quote
 * range, keeping campaign-covered segments at their listed price.
 */
package app.trip;

import app.core.AbstractTrackable;
import app.core.Session;
import app.core.SessionInfo;
import app.payment.Currency;
import app.payment.FormState;
import app.payment.Money;
import app.payment.Payment;
import app.payment.PaymentStatus;
import app.card.ListUtils;
import app.card.MoneyMath;
import app.rules.TripStages;
import app.share.ShareInfo;
import app.time.TimeSyncer;
import app.signal.Signal;

import app.messages.ActionType;
import app.messages.StageEvent;
import app.messages.DumpHelper;
import app.messages.OrderState;
import app.messages.FareInfo;
import app.messages.OrderStage;
import app.messages.PriceItem;
import app.messages.QuoteRange;
import app.messages.QuoteRequest;
import app.messages.TripSummary;
import app.messages.FeatureMode;
import app.messages.StageCost;
import app.messages.Order;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import quote.QuoteUtils;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class OrderTrip extends AbstractTrackable implements Trip, jobs.Job {
    public final TimeSyncer timeSyncer;

    public final PublishSubject updates = PublishSubject.create();

    /**
     * Cleared by release.
     */
    public ActionType route;

    public boolean recalculate;

    public QuoteRange fareParams;

    /**
     * Read by buildShareInfo for the phone and by getPrice, which prefers an order.OrderSession's
     * cost total.
     */
    public Session session;

    /**
     * Index of the current stage, clamped by update to at most getStageCount minus 1.
     */
    public int stageIndex;

    public OrderTrip(TimeSyncer timeSyncer, OrderState state) {
        this.timeSyncer = timeSyncer;
        OrderState value = state;
        if (value != null) update(value);
        // Runs after update, so whatever index the initial state produced is overwritten with 0.
        this.stageIndex = 0;
    }

    public final TripSummary buildFareResult(QuoteRequest params, QuoteRange fare, Currency currency) {
        // fare2 is the order's own fare, used for pre-booking and for the campaign flags of its
        // items; fare is the quote range being priced.
        FareInfo fare2 = getOrderData().fare;
        double rate = getRate();

        // Time and distance both include their extra parts; distance is rounded to the nearest
        // whole unit, so 1234.5 becomes 1235.
        Long time = (long) (fare.extraDuration + fare.duration);
        double distance = fare.extraDistance + fare.distance;

        TripSummary result = new TripSummary();
        result.time = time;
        result.distance = Long.valueOf(Math.round(distance));
        boolean fixedPrice = QuoteUtils.isFixed(params);

        Money tripCost;
        Money extraCost;

        // A pre-booked fare keeps its agreed price; with stage fares disabled, the trip costs zero
        // in the given currency.
        if (fare2 != null && fare2.preBooked) {
            tripCost = fare2.price;
            extraCost = null;
        } else if (params.stageFareMode == FeatureMode.DISABLED) {
            tripCost = new Money(Long.valueOf(0L), currency);
            extraCost = null;
        } else {
            // A segment whose matching fare item has a campaign applied adds that item's price to
            // gap; only the other segments are summed into the range that gets priced.
            Money gap = new Money(Long.valueOf(0L), currency);
            boolean gapped = false;

            QuoteRange sum = new QuoteRange(fare.factor, 0L, 0L, 0.0d);
            if (fare.segments != null) {
                for (int i = 0; i < fare.segments.size(); i++) {
                    // Example: with three segments and item 1 campaign-applied at 500, gap becomes
                    // 500 and segments 0 and 2 are summed. gapped stays false, because it is set
                    // only when segment 0 is covered.
                    if (fare2 != null && fare2.items != null && fare2.items.size() > i && ((PriceItem) fare2.items.get(i)).campaignApplied) {
                        gap = MoneyMath.add(gap, ((PriceItem) fare2.items.get(i)).price);
                        if (i == 0) gapped = true;
                    } else {
                        StageCost stage = (StageCost) fare.segments.get(i);
                        sum.duration = stage.duration + sum.duration;
                        sum.distance = stage.distance + sum.distance;
                        sum.extraDuration = stage.extraDuration + sum.extraDuration;
                        sum.extraDistance = stage.extraDistance + sum.extraDistance;
                    }
                }
            }

            Money base = QuoteUtils.calculatePrice(params, currency, sum, gapped, rate).amount;
            // The campaign prices are added back onto the computed base.
            base = MoneyMath.add(gap, base);

            tripCost = base;
            extraCost = null;
        }

        result.tripCost = tripCost;
        result.extraCost = extraCost;

        // extraCost is null on every branch here, so total equals the trip cost and finalCost is
        // the same Money object as totalCost. A pre-booked fare without a price leaves both unset.
        if (tripCost != null) {
            long total = tripCost.amount;
            if (extraCost != null) total += extraCost.amount;
            result.totalCost = new Money(total, currency);
            result.finalCost = result.totalCost;
        }

        return result;
    }

    /**
     * A scheduled order departs at its scheduled time minus the TimeSyncer offset. If that gives
     * nothing positive, the STARTED stage time plus the fare's startTime is used; otherwise the
     * result is null.
     */
    public final Long getDepartureTime() {
        long candidate = 0L;
        if (isScheduled()) {
            TimeSyncer ts = getTimeSyncer();
            long now = getScheduledTime();
            // The offset is read under the syncer's lock; a sync requested later than the last
            // completed one throws, so callers must handle an uninitialised syncer.
            synchronized (ts) {
                if (ts.syncRequestedAt > ts.syncCompletedAt) {
                    throw new RuntimeException("TimeSyncer is not initialized");
                }
                candidate = now - ts.getOffset();
            }
        }

        if (candidate > 0) return candidate;

        Long start = getStageTime(OrderStage.STARTED);
        if (start != null) {
            FareInfo fare = getOrderData().fare;
            // getStageTime has already subtracted the offset, so the fare's startTime is added to
            // an adjusted time.
            if (fare != null) return start + fare.startTime;
        }

        return null;
    }

    public final Money getStageFare() {
        OrderStage stage = getStage();
        // Only stages in TripStages.fareStages have a stage fare; the latest timeline event mapped
        // to the stage supplies it.
        Set set = TripStages.fareStages;
        if (set.contains(stage)) {
            return findStage(stage, false).fare;
        }
        return null;
    }

    public final Money getStageDiscount() {
        OrderStage st = getStage();
        Set s = TripStages.fareStages;
        // The discount additionally needs showStageDiscount set in the order's preferences.
        if (s.contains(st) && getOrderData().preferences.showStageDiscount) {
            return findStage(st, false).discount;
        }
        return null;
    }

    public final ShareInfo buildShareInfo() {
        Order data = getOrderData();
        SessionInfo session = this.session;
        String sessionPhone = session != null ? session.getPhone() : null;
        OrderStage stage = data.stage;
        boolean allowed = false;

        // An active stage shares only when shareWhileActive is set; a shared stage always shares.
        // Any other case, including an active stage without that flag, gets all flags false and no
        // phone.
        if (TripStages.activeStages.contains(stage)) {
            if (data.preferences.shareWhileActive) {
                // The session phone is normalised and checked by ListUtils; its validity fills
                // both leading flags.
                String phone = ListUtils.normalize(sessionPhone);
                boolean valid = ListUtils.isValid(phone);
                return new ShareInfo(valid, valid, data.callAllowed, phone);
            }
        } else if (TripStages.sharedStages.contains(data.stage)) {
            String phone = ListUtils.normalize(sessionPhone);
            boolean valid = ListUtils.isValid(phone);
            return new ShareInfo(valid, valid, data.callAllowed, phone);
        }

        return new ShareInfo(allowed, allowed, allowed, null);
    }

    public final int getLastStageOrdinal() {
        List<StageEvent> list = getOrderData().timeline.stages;
        // The last timeline event's stageNumber, or 0 when the timeline has no stages.
        StageEvent stage = list != null && list.size() > 0 ? list.get(list.size() - 1) : null;
        if (stage == null) return 0;
        return stage.stageNumber;
    }

    public final Money getAdditionalFare() {
        // Null when the order has no surcharge.
        return getOrderData().surcharge != null ? getOrderData().surcharge.amount : null;
    }

    /**
     * Time of the latest event mapped to the stage, minus the TimeSyncer offset. Null when there
     * is none; throws like getDepartureTime when the syncer is not initialised.
     */
    public final Long getStageTime(OrderStage stage) {
        StageEvent data = findStage(stage, false);
        if (data != null) {
            long time = data.time;
            TimeSyncer ts = this.timeSyncer;

            synchronized (ts) {
                if (ts.syncRequestedAt > ts.syncCompletedAt) {
                    throw new RuntimeException("TimeSyncer is not initialized");
                }
                return Long.valueOf(time - ts.getOffset());
            }
        }

        return null;
    }

    /**
     * Same lookup without the offset adjustment.
     */
    public final Long getStageTimeRaw(OrderStage stage) {
        StageEvent event = findStage(stage, false);

        if (event != null) {
            return event.time;
        }

        return null;
    }

    public final Order getOrderData() {
        OrderState state = (OrderState) this.data;

        if (state != null) {
            return state.order;
        }

        return null;
    }

    /**
     * Scans every timeline event; with z true it returns the first event mapped to stage,
     * otherwise the last one, and null when none matches.
     */
    public final StageEvent findStage(OrderStage stage, boolean z) {
        StageEvent found = null;
        List<StageEvent> list = (List<StageEvent>) ListUtils.orEmpty(getOrderData().timeline.stages);
        for (StageEvent s : list) {
            OrderStage current = s.stage;
            Set activeStages = TripStages.activeStages;

            // Variant stages are mapped onto the stage they stand for
            switch (current.ordinal()) {
                // The mapping depends on OrderStage's declaration order, so reordering its
                // constants changes which events match; a query for ARRIVED, for example, also
                // matches events whose ordinal is 22 or 23.
                case 3:
                    current = OrderStage.CANCELLED_NO_PASSENGER;
                    break;

                case 6:
                    current = OrderStage.CANCELLED_DRIVER_OFFLINE;
                    break;

                case 9:
                    current = OrderStage.CANCELLED_SEARCH_EXCEEDED;
                    break;

                case 19:
                    current = OrderStage.STARTED;
                    break;

                case 22:
                case 23:
                    current = OrderStage.ARRIVED;
                    break;

                case 14:
                case 15:
                case 16:
                case 17:
                    current = OrderStage.SEARCH;
                    break;

                default:
                    break;
            }

            // The comparison uses the mapped stage, while the returned event keeps its own stage.
            if (current == stage) {
                found = s;
                if (z) break;
            }
        }

        return found;
    }

    public final OrderStage getStage() {
        Order data = getOrderData();

        if (data != null) {
            return data.stage;
        }

        return null;
    }

    /**
     * Adds up the money of PAID payments only; stays null when none is PAID.
     */
    public final Money getPaidTotal() {
        Money total = null;
        List<Payment> list = (List<Payment>) ListUtils.orEmpty(getOrderData().timeline.payments);
        for (Payment item : list) {
            if (item.paymentStatus == PaymentStatus.PAID) {
                total = MoneyMath.add(total, item.money);
            }
        }
        return total;
    }

    public final ArrayList getPayments() {
        // Returns the timeline's own list when present, so changes to it change the order data;
        // only a missing list yields a new empty one.
        ArrayList list = getOrderData().timeline.payments;
        if (list == null) return new ArrayList();
        return list;
    }

    @Override // app.core.Trackable
    public final long getTimestamp() {
        return getOrderData().timeline.timestamp;
    }

    @Override // app.core.Trackable
    public final Long getEndTimestamp() {
        return getOrderData().timeline.endTimestamp;
    }

    @Override // app.core.Trackable
    public final boolean isArchived() {
        return false;
    }

    @Override // app.trip.Trip
    public final QuoteRequest getPreferences() {
        return getOrderData().preferences;
    }

    @Override // app.trip.Trip
    public final Money getFare() {
        FareInfo fare = getOrderData().fare;
        return fare == null ? null : fare.price;
    }

    @Override // app.core.Trackable
    public final Observable getUpdates() {
        return this.updates;
    }

    @Override // app.core.Trackable
    public final FormState getId() {
        return getOrderData().id;
    }

    @Override // app.trip.Trip
    public final DumpHelper getVehicle() {
        OrderState state = (OrderState) this.data;

        if (state != null) {
            return state.order.vehicle;
        }

        return null;
    }

    @Override // app.core.Trackable
    public final boolean isActive() {
        // Active while the stage is not in TripStages.closedStages.
        OrderStage stage = getStage();
        return !TripStages.closedStages.contains(stage);
    }

    @Override // app.trip.Trip
    public final RequestKind getKind() {
        return RequestKind.ORDER;
    }

    @Override // app.trip.Trip
    public final Boolean isPreBooked() {
        // Null when the order has no fare; the state itself must be present.
        FareInfo fare = ((OrderState) this.data).order.fare;

        if (fare != null) {
            return Boolean.valueOf(fare.preBooked);
        }

        return null;
    }

    @Override // app.core.AbstractTrackable
    public final void update(Object o) {
        // The previous stage is captured before data is replaced, so a stage change can be
        // detected.
        OrderState state = (OrderState) o;
        OrderState current = (OrderState) this.data;
        OrderStage previous = current == null ? null : current.order.stage;
        this.data = state;

        DumpHelper vehicle = getVehicle();
        this.vehicleSubject.onNext(Optional.ofNullable(vehicle));

        // Subscribers are signalled before stageIndex is recalculated, so during that notification
        // they still see the old index.
        this.updates.onNext(Signal.INSTANCE);

        OrderStage next = getStage();

        if (next != previous) {
            Integer stage = TripStages.stageIndexOf(next);

            if (stage != null) {
                // Clamped to the last index: a stage index of 5 with 4 stages gives 3. A stage
                // unknown to stageIndexOf leaves the index as it was.
                this.stageIndex = Math.min(stage, getStageCount() - 1);
            }
        }
    }

    @Override // app.core.Trackable
    public final FormState getSourceId() {
        return getOrderData().id;
    }

    @Override // app.core.Trackable
    public final double getRate() {
        // Falls back to 1 when there is no order data and when the order's rate is 0.
        double value = 1.0d;
        Order data = getOrderData();

        if (data != null) {
            value = data.rate;
        }

        if (value == 0) return 1;
        return value;
    }

    @Override // app.core.Trackable
    public final TimeSyncer getTimeSyncer() {
        return timeSyncer;
    }


    // The order as the main screen's jobs read it (jobs.Job).
    @Override
    public final OrderStage status() {
        return getStage();
    }

    @Override
    public final boolean isCancelled() {
        // Any stage whose constant name begins with CANCELLED counts.
        return getStage() != null && getStage().name().startsWith("CANCELLED");
    }

    @Override
    public final long scheduledTime() {
        return getScheduledTime();
    }

    @Override
    public final String address() {
        Order order = getOrderData();
        return order != null ? order.address : null;
    }

    @Override
    public final long duration() {
        // Elapsed time from the timeline timestamp to its end timestamp, 0 while no end is known;
        // for example, 1000 to 4000 gives 3000.
        Long end = getEndTimestamp();
        return end != null ? end - getTimestamp() : 0L;
    }

    /** Lets the order go: its route is dropped. */
    @Override
    public final void release() {
        this.route = null;
    }

    /** When the order is to start (its timeline time), for the future-order notice. */
    public final Long getScheduledAt() {
        // Same value as getStartTime: the timeline timestamp.
        return getTimestamp();
    }

    public final String getAddress() {
        return getOrderData().address;
    }

    public final Long getStartTime() {
        return getTimestamp();
    }

    // What a row of the trip history shows besides the order (history.TransactionRow): the money
    // moved by the ledger instead of the fare, the accounts, the trips counted and whether a
    // charged cancellation shows its amount.
    public Money adjustment;
    public model.AccountRef source, target;
    public int level;
    public boolean showChargedAmount;

    public final Money adjustment() {
        return adjustment;
    }

    public final model.AccountRef source() {
        return source;
    }

    public final model.AccountRef target() {
        return target;
    }

    public final int level() {
        return level;
    }

    /** The order's stops by key. */
    public final DumpHelper getDumpHelper() {
        return getOrderData().stops;
    }

    public final Object getCurrentStopKey() {
        return getOrderData().currentStopKey;
    }

    /** The stop the driver heads for, or null when the order names none. */
    public final app.payment.StopInfo getCurrentStop() {
        DumpHelper stops = getDumpHelper();
        // Null when the order has no stops or no items; otherwise the item stored under the
        // current stop key, which may itself be null.
        return stops == null || stops.items == null ? null : (app.payment.StopInfo) stops.items.get(getCurrentStopKey());
    }

    /** The order's pickup: its first location. */
    public final app.payment.StopInfo getNextPickup() {
        java.util.List locations = getLocations();
        // The StopInfo is built with a null second argument.
        return locations == null || locations.isEmpty() ? null : new app.payment.StopInfo((app.payment.ProfileRecord) locations.get(0), null);
    }

    public final java.util.List getLocations() {
        return getOrderData().locations;
    }

    public final int getLocationCount() {
        java.util.List locations = getLocations();
        return locations == null ? 0 : locations.size();
    }

    /** The order's price: its session's total cost when it has one, else the fare's price. */
    public final Money getPrice() {
        // Only an order.OrderSession whose cost breakdown has a total overrides the fare; any
        // other session falls back to getFare, which may be null.
        if (session instanceof order.OrderSession) {
            protocol.SessionState state = ((order.OrderSession) session).state();
            if (state.costBreakdown != null && state.costBreakdown.total != null) {
                return state.costBreakdown.total;
            }
        }
        return getFare();
    }

    /** The fare the order was estimated at. */
    public final Money getEstimate() {
        return getFare();
    }

    /** The pick-up: the first location, with the order's address. */
    public final model.StopLocation getPickupLocation() {
        // Uses the order's address, while getStopLocation uses each point's own address, so index
        // 0 can differ between the two.
        app.payment.ProfileRecord first = getLocationCount() == 0 ? null : (app.payment.ProfileRecord) getLocations().get(0);
        return first == null ? null : new model.StopLocation(first.latitude, first.longitude, getOrderData().address);
    }

    /** The location at index with its address, or null past the last. */
    public final model.StopLocation getStopLocation(int index) {
        // Valid indices run from 0 to getLocationCount minus 1; any other index gives null.
        if (index < 0 || index >= getLocationCount()) {
            return null;
        }
        app.payment.ProfileRecord point = (app.payment.ProfileRecord) getLocations().get(index);
        return new model.StopLocation(point.latitude, point.longitude, point.address);
    }

    /** The route's length through its locations in kilometres. */
    public final double getDistance() {
        // PricingConfig.routeMetres gives metres, so 2500 becomes 2.5.
        return app.card.PricingConfig.routeMetres(getLocations()) / 1000.0;
    }
}
