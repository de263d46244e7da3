/*
 * Registering the location listener is driven by the connection mode, not called directly: follow
 * turns each mode into online or offline, and each change starts or stops updates. start and stop
 * share one lock and the listener slot, whose key marks whether a registration is active. Fixes
 * come in through onResult, are filtered, and go to the observer. onLocationChanged is the sink's
 * end: it turns an update into a ProfileRecord on the source's fixes stream.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import app.core.typed.TypedDelegate;
import app.core2.ComponentHolder;
import app.messages.ConnectionMode;
import app.payment.ProfileRecord;
import app.update.flow.UpdateCoordinator;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import events.LocationUpdate;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.ListenerSlot;

import location.LocationSink;
import location.LocationSource;
import location.SourceEvent;
import location.TrackedLocation;

import locationclient.LocationServiceClient;

/**
 * The driver's location while online: the location client's fixes are de-jittered
 * (UpdateCoordinator.filterLocations), walked through the tracker's fake-location detector
 * (ComponentHolder's listener notification to the LocationAvailabilityObserver), and handed to the
 * location sink (TypedDelegate), which reports mocked fixes instead of passing them on; the others
 * reach the app's location source. Going offline takes the listener off the client.
 */
public final class LocationService implements LocationSink {
    public final Context context;
    public final LocationSource source;
    public final LocationServiceClient client = new LocationServiceClient();
    public final UpdateCoordinator jitterFilter = new UpdateCoordinator();
    public final LocationTracker tracker;
    public final LocationAvailabilityObserver observer;
    /**
     * Key and listener of the current client registration; a null key means nothing is registered.
     */
    private final ListenerSlot slot = new ListenerSlot();

    public LocationService(Context context, LocationSource source) {
        this.context = context;
        this.source = source;
        TypedDelegate sink = new TypedDelegate(this, 0);
        // The tracker's record listener copies each record's mocked flag, latitude and longitude
        // into a LocationUpdate for the sink.
        this.tracker = new LocationTracker(new FakeLocationDetector(context),
                record -> sink.onLocationChanged(new LocationUpdate(record.isMocked, record.latitude, record.longitude)));
        this.observer = new LocationAvailabilityObserver(tracker);
    }

    /** Tracks while the status is anything but OFFLINE. */
    public Disposable follow(Observable<ConnectionMode> status) {
        // Modes collapse to a boolean, and repeats are dropped: two non-OFFLINE modes in a row
        // give true, true, which reaches the subscriber once, so start runs once.
        return status.map(mode -> mode != ConnectionMode.OFFLINE).distinctUntilChanged()
                .doOnDispose(this::stop)
                .subscribe(online -> {
                    if (online) start();
                    else stop();
                });
    }

    private synchronized void start() {
        // A second start while registered would request updates twice; the key check makes it do
        // nothing.
        if (slot.key != null) return;
        slot.key = ListenerHolders.createListenerKey(observer, LocationAvailabilityObserver.class.getSimpleName());
        slot.listener = observer;
        try {
            client.requestLocationUpdates(context, slot.key, this::onResult);
        } catch (SecurityException e) {
            // Without the location permission there are no fixes; the next going-online tries again.
            slot.key = null;
            slot.listener = null;
        }
    }

    private synchronized void stop() {
        // Runs under the same lock as start, so a removal and a registration never interleave.
        new UpdateCoordinator(slot, null, false).accept(client, new TaskCompletionSource<>());
    }

    private void onResult(LocationResult result) {
        List<Location> kept = new ArrayList<>();
        for (Location location : result.getLocations()) {
            TrackedLocation fix = new TrackedLocation(location.getLatitude(), location.getLongitude(), location.getTime());
            // Each fix goes through the filter alone as a one-element list; the original Location
            // is kept when its tracked copy survives.
            if (!jitterFilter.filterLocations(Collections.singletonList(fix)).isEmpty()) kept.add(location);
        }
        // A result whose fixes were all filtered out notifies no one.
        if (!kept.isEmpty()) new ComponentHolder(LocationResult.create(kept), 0).notifyListener(observer);
    }

    @Override
    public void onLocationChanged(LocationUpdate ev) {
        ProfileRecord record = new ProfileRecord();
        record.latitude = ev.latitude;
        record.longitude = ev.longitude;
        // The record's time is when the update arrived here, not the fix's own time, which only
        // the filter sees.
        record.time = System.currentTimeMillis();
        record.tracking = true;
        source.fixes.onNext(record);
    }

    /**
     * These sink callbacks do nothing here; only onLocationChanged forwards fixes.
     */
    @Override
    public void flush() {
    }

    @Override
    public void onStarted(SourceEvent ev) {
    }

    @Override
    public void onStopped(SourceEvent ev) {
    }
}
