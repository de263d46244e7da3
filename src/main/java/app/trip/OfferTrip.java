/*
 * Wraps an OfferData message as a trackable trip. update stores each incoming offer as data and
 * republishes its vehicle. When the offer's fare has changed, it also refreshes the start time,
 * end time and route copied from that fare, then emits a Signal on updates. Getters that cast data
 * without a check need update to have stored an offer first; getUserId, getVehicle and getSourceId
 * tolerate its absence. The locked flag lets a known start time survive fare changes, and -1
 * sentinels become null in the Long getters.
 */
package app.trip;

import app.core.AbstractTrackable;
import app.payment.FormState;
import app.payment.Money;
import app.payment.ProfileRecord;
import app.card.ListUtils;
import app.time.TimeSyncer;
import app.signal.Signal;

import app.messages.OfferData;
import app.messages.DumpHelper;
import app.messages.FareInfo;
import app.messages.OfferOutcome;
import app.messages.QuoteRequest;
import app.messages.OfferStatus;
import app.messages.OfferOrigin;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import java.util.LinkedList;
import java.util.Objects;
import java.util.function.BiFunction;

public final class OfferTrip extends AbstractTrackable implements Trip, app.orders.TripRecord, stops.StopsProvider, jobs.JobSource {
    public final TimeSyncer timeSyncer;

    public final LinkedList history = new LinkedList();
    /**
     * Emits Signal.INSTANCE at the end of every update, after the derived times and route are
     * refreshed.
     */
    public final PublishSubject updates = PublishSubject.create();
    /**
     * When set, update keeps an already known startTime when the fare changes, and also when the
     * fare disappears.
     */
    public boolean locked = false;
    public boolean pinned = false;
    /**
     * -1 means unknown; getStartTime and getEndTime turn any negative value into null.
     */
    public long startTime = -1;
    public long endTime = -1;
    /**
     * Route copied from the current fare; null once the offer has no fare.
     */
    public ProfileRecord routeInfo = null;
    /**
     * Any non-null pricing makes isIdle false.
     */
    public OfferOutcome pricing;
    /**
     * Makes isOngoing true on its own, whatever the offer's counter status.
     */
    public boolean assigned;
    /** The incoming-offer screens showing this offer (driver.offer.DriverStateListener). */
    public final LinkedList listeners = new LinkedList();

    public OfferTrip(TimeSyncer timeSyncer) {
        this.timeSyncer = timeSyncer;
    }

    /**
     * Null when the offer has no positive deadline; data is read without a null check, so update
     * must have run.
     */
    public final Long getDeadline() {
        OfferData offer = (OfferData) this.data;
        if (offer.deadline <= 0) {
            return null;
        }
        return Long.valueOf(offer.deadline);
    }

    public final Long getEndTime() {
        long value = this.endTime;
        if (value < 0) {
            return null;
        }
        return Long.valueOf(value);
    }

    public final Long getStartTime() {
        long value = this.startTime;
        if (value < 0) {
            return null;
        }
        return Long.valueOf(value);
    }

    @Override // app.orders.TripRecord
    public final java.util.List getLocations() {
        return ((OfferData) this.data).locations;
    }

    /** The offer's stops in order: its locations. */
    public final java.util.List getStops() {
        java.util.List locations = getLocations();
        return locations == null ? java.util.Collections.emptyList() : locations;
    }

    @Override // stops.StopsProvider
    public final java.util.List stops() {
        return getStops();
    }

    /** The order the offer is for (same id). */
    public final model.Order getOrder() {
        // Builds a fresh model.Order from the value of the offer's id on each call; the id must be
        // present, since its value is read directly.
        return new model.Order(getUserId().value);
    }

    /** The pickup: the first location, titled with the offer's pickup address. */
    public final model.TripStop getPickup() {
        java.util.List stops = getStops();
        if (stops.isEmpty()) {
            return null;
        }
        // The stop's details carry only the offer's pickupAddress as title; the ActionEvent's
        // other fields keep their defaults.
        app.payment.ActionEvent details = new app.payment.ActionEvent();
        details.title = ((OfferData) this.data).pickupAddress;
        return new model.TripStop((model.Location2) stops.get(0), details);
    }

    @Override // app.orders.TripRecord
    public final int getLocationCount() {
        java.util.List locations = getLocations();
        return locations == null ? 0 : locations.size();
    }

    public final Long getCreatedAt() {
        // Non-positive creation times count as unknown and give null, which in turn makes isPast
        // false.
        long value = ((OfferData) this.data).createdAt;
        if (value <= 0) {
            return null;
        }
        return Long.valueOf(value);
    }

    public final FormState getUserId() {
        OfferData offer = (OfferData) this.data;
        if (offer != null) {
            return offer.id;
        }
        return null;
    }

    /**
     * Ongoing once the offer is assigned or carries any counter status other than NONE, whatever
     * its main status.
     */
    public final boolean isOngoing() {
        boolean assigned = this.assigned;
        OfferData offer = (OfferData) this.data;
        if (assigned || offer.counterStatus != OfferStatus.NONE) {
            return true;
        }
        return false;
    }

    /**
     * Past when the creation time is known and not after now: createdAt 1000 with now 1000 is
     * past, with now 999 it is not.
     */
    public final boolean isPast(long now) {
        Long createdAt = getCreatedAt();
        if (createdAt == null || createdAt.longValue() > now) {
            return false;
        }
        return true;
    }

    /**
     * Only an ACCEPTED offer that is not yet past can be cancelled; dispatcher-created offers,
     * offers without a fare and fares with a negative start are then cancellable straight away.
     */
    public final boolean isCancellable(long now) {
        OfferData offer = (OfferData) this.data;
        FareInfo fare = offer.fare;
        if (offer.status != OfferStatus.ACCEPTED || isPast(now)) {
            return false;
        }
        if (((OfferData) this.data).origin == OfferOrigin.CREATED_BY_DISPATCHER || fare == null) {
            return true;
        }
        long fareStart = fare.startTime;
        if (fareStart < 0) {
            return true;
        }
        long start = this.startTime;
        // Not cancellable once the fare start lies more than three minutes before the known start time
        if (start < 0 || fareStart <= 0 || fareStart >= start || start - fareStart <= 180000) {
            return true;
        }
        return false;
    }

    public final boolean isIdle() {
        // Idle means not scheduled, not ongoing and not priced.
        return !isScheduled() && !isOngoing() && this.pricing == null;
    }

    @Override // app.core.Trackable
    public final long getTimestamp() {
        return ((OfferData) this.data).timestamp;
    }

    /**
     * Offers have no end timestamp and are never archived or active, so these overrides return
     * fixed values.
     */
    @Override // app.core.Trackable
    public final Long getEndTimestamp() {
        return null;
    }

    @Override // app.core.Trackable
    public final boolean isArchived() {
        return false;
    }

    @Override // app.trip.Trip
    public final QuoteRequest getPreferences() {
        return ((OfferData) this.data).preferences;
    }

    @Override // app.trip.Trip
    public final Money getFare() {
        FareInfo fare = ((OfferData) this.data).fare;
        // Null when the offer has no fare.
        return fare != null ? fare.price : null;
    }

    @Override // app.core.Trackable
    public final Observable getUpdates() {
        return this.updates;
    }

    @Override // app.core.Trackable
    public final FormState getId() {
        return getUserId();
    }

    @Override // app.trip.Trip
    public final DumpHelper getVehicle() {
        OfferData offer = (OfferData) this.data;
        if (offer != null) {
            return offer.vehicle;
        }
        return null;
    }

    @Override // app.core.Trackable
    public final boolean isActive() {
        return false;
    }

    @Override // app.trip.Trip
    public final RequestKind getKind() {
        return RequestKind.OFFER;
    }

    /**
     * Null rather than false when there is no fare, so callers can tell unknown from not
     * pre-booked.
     */
    @Override // app.trip.Trip
    public final Boolean isPreBooked() {
        OfferData offer = (OfferData) this.data;
        if (offer.fare != null) {
            return Boolean.valueOf(offer.fare.preBooked);
        }
        return null;
    }

    /**
     * Requires a non-null incoming offer. The previous fare is captured before data is replaced,
     * so the change check compares old against new.
     */
    @Override // app.core.AbstractTrackable
    public final void update(Object obj) {
        OfferData incoming = (OfferData) obj;
        OfferData offer = (OfferData) this.data;
        FareInfo previous = offer != null ? offer.fare : null;
        this.data = incoming;

        DumpHelper vehicle = getVehicle();
        // Vehicle subscribers get the new vehicle, or an empty Optional, before the times and
        // route are refreshed.
        this.vehicleSubject.onNext(Optional.ofNullable(vehicle));

        FareInfo current = incoming.fare;

        BiFunction fn = Objects::equals;

        // Fares are compared with ListUtils.areEqual using Objects.equals; when they match, the
        // derived fields keep their values, including any startTime a locked offer holds.
        boolean result = ListUtils.areEqual(previous, current, fn);

        if (!result) {
            if (current != null) {
                // A locked offer adopts the fare's start only while its own startTime is still
                // unknown: locked with startTime 5000 keeps 5000, while locked with -1 takes the
                // fare's value.
                if (!locked || startTime < 0) {
                    startTime = current.startTime;
                }
                endTime = current.endTime;

                routeInfo = current.route;
            } else {
                // Without a fare, a locked offer still keeps its startTime, while end time and
                // route are cleared.
                if (!locked) {
                    startTime = -1;
                }
                endTime = -1;

                routeInfo = null;
            }
        }

        Signal signal = Signal.INSTANCE;
        // Emitted last, so listeners read the already refreshed times and route.
        updates.onNext(signal);
    }

    @Override // app.core.Trackable
    public final FormState getSourceId() {
        OfferData offer = (OfferData) this.data;
        if (offer != null) {
            return offer.sourceId;
        }
        return null;
    }

    @Override // app.core.Trackable
    public final double getRate() {
        // A rate of 0 is treated as 1.
        double d = ((OfferData) this.data).rate;
        return d == 0.0d ? 1.0d : d;
    }

    @Override // app.core.Trackable
    public final TimeSyncer getTimeSyncer() {
        return this.timeSyncer;
    }

    /** As a jobs source of the main screen, an offer is empty once it is no longer active. */
    @Override
    public final boolean isEmpty() {
        // isActive always returns false in this class, so this always returns true.
        return !isActive();
    }
}
