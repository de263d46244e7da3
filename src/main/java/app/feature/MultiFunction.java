/*
 * Packs several small stream callbacks into one class, and kind chooses the behaviour inside each
 * one: mappers to exit results or timestamps, filters on profile, system-change and trip-stage
 * values, a reducer that folds location fixes into tracking statistics, screen consumers for route
 * and text updates, and a success listener that logs an installation ID. The two-argument apply,
 * setTrackingEnabled and onSuccess ignore kind, so every instance behaves the same there. A kind
 * that no case names falls to each switch's default, so one kind value can mean different things
 * in different callbacks.
 */
package app.feature;

import app.callbacks.ScreenConsumer;

import app.exit.ExitAction;
import app.exit.ExitResult;
import system.SystemChange;
import app.logging.AppLog;
import app.messages.DumpHelper;
import app.messages.LocationStatus;
import app.messages.OrderStage;
import app.payment.ProfileRecord;
import app.routescreen.RouteScreen;
import app.safety.CrashShield;
import app.cardactions.ScreenEvent;
import scopes.ScreenScope;
import app.screen.TrackingToggle;
import app.rules.TripStages;
import app.stats.Stats;
import app.stats.Tracker;
import app.textupdate.TextUpdate;
import app.tracking.TrackingFlags;
import app.trip.OrderTrip;
import app.tripupdate.TripUpdate;

import driver.DriverScreen;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

public final class MultiFunction implements Function, Predicate, BiFunction, TrackingToggle, ScreenConsumer, OnSuccessListener {
    public final int kind;
    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override public Object apply(Object o) {
        switch (kind) {
        case 0:
            // Kind 0 turns an Optional into its helper's timestamp, or 0L when it is empty, so
            // downstream code always sees a long.
            Optional<DumpHelper> dumpHelperOptional = (Optional) o;
            return dumpHelperOptional.isPresent() ?
                    dumpHelperOptional.get().timestamp :
                    0L;
        case 13:
            Object obj = ((ScreenEvent) o).payload;
            return new ExitResult(ExitAction.CHOOSE_RESTRICTION, obj);
        case 2:
            return LocationStatus.FAKE_LOCATION_DETECTED;
        case 14:
            return new ExitResult(ExitAction.EXIT, null);
        case 15:
            return new ExitResult(ExitAction.EXIT, null);
        // Kinds without a case here, such as 1 or 10, end the screen with EXIT_FOREVERMORE rather
        // than EXIT.
        default:
            return new ExitResult(ExitAction.EXIT_FOREVERMORE, null);
        }
    }

    @Override public boolean test(Object o) {
        switch (kind) {
        case 1:
            return ((ProfileRecord) o).tracking;
        case 4:
            return (SystemChange) o == SystemChange.NETWORK_CONNECTION_CHANGED;
        case 6:
            return !((ProfileRecord) o).tracking;
        case 8:
            final OrderTrip orderTrip = (OrderTrip) o;
            return TripStages.activeStages.contains(orderTrip.getStage())
                    || TripStages.sharedStages.contains(orderTrip.getStage());
        case 5:
            return ((OrderTrip) o).getStage() == OrderStage.TRANSFERRING;
        case 3:
            return (SystemChange) o == SystemChange.LOCATION_PROVIDERS;
        // Any other kind passes the input through as the verdict, which requires a Boolean; a null
        // input fails on unboxing.
        default:
            return (Boolean) o;
        }
    }

    @Override public Object apply(Object o1, Object o2) {
        final Tracker tracker = (Tracker) o1;
        final ProfileRecord location = (ProfileRecord) o2;

        // Reducer step: only the part of the gap between fixes beyond its first second counts, and
        // only when that excess tops 10000 ms. For example, last 5000 and now 20000 give elapsed
        // 15000 and dt 14000, which is added. A first fix, with lastTimestamp 0, adds nothing.
        final Stats stats = tracker.stats;
        if (tracker.lastTimestamp != 0) {
            long elapsed = location.time - tracker.lastTimestamp;
            long dt = elapsed - 1000L;
            if (dt > 10000) {
                stats.totalDistance += dt;
            }
        }
        tracker.lastTimestamp = location.time;

        // Each fix lands in exactly one accuracy bucket: 80 counts as below 100, 300 as below 500,
        // and 1000 or more as over.
        float accuracy = location.accuracy;
        if (accuracy < 100) {
            stats.accuracyBelow100++;
        } else if (accuracy < 500) {
            stats.accuracyBelow500++;
        } else if (accuracy < 1000) {
            stats.accuracyBelow1000++;
        } else {
            stats.accuracyOver++;
        }

        return tracker;
    }

    @Override public void setTrackingEnabled(boolean enabled) {
        if (enabled) {
            // Both branches write the shared flag only while the crash guard does not mark
            // TrackingFlags as crashing, and they hand any failure to that guard instead of
            // throwing.
            if (!CrashShield.isCrashing(TrackingFlags.class)) {
                try {
                    TrackingFlags.enabled.set(true);
                } catch (Throwable e) {
                    CrashShield.handle(TrackingFlags.class, e);
                }
            }
        } else {
            if (!CrashShield.isCrashing(TrackingFlags.class)) {
                try {
                    TrackingFlags.enabled.set(false);
                } catch (Throwable e) {
                    CrashShield.handle(TrackingFlags.class, e);
                }
            }
        }
    }

    @Override public void accept(Object update, ScreenScope screen) {
        switch (kind) {
        case 10:
            final TripUpdate tripUpdate = (TripUpdate) update;
            final RouteScreen routeScreen = (RouteScreen) screen;
            routeScreen.routeDisplay.showRoute(tripUpdate.route);
            routeScreen.startMarkers.add(tripUpdate.start);
            routeScreen.endMarkers.add(tripUpdate.end);
            break;
        // Every kind except 10 expects a text update and a driver screen.
        default:
            final TextUpdate textUpdate = (TextUpdate) update;
            ((DriverScreen) screen).textSink.add(textUpdate.text);
            break;
        }
    }

    @Override public void onSuccess(Object installationId) {
        AppLog.info("Starting InAppMessaging runtime with Installation ID " + (String) installationId);
    }
}
