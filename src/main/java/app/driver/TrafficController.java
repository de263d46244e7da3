package app.driver;

import app.core.AppContext;
import app.helpers.OverlayHelper;
import app.maps.overlay.TileOverlayController;
import app.maps.overlay.TileOverlayHolder;
import app.payment.FormState;
import app.route.managers.DriverLocationManager;

import config.ConfigProvider;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import location.LocationSource;

import util.KeyValueStore;

/**
 * The main screen's map layers: the traffic layer (its on/off kept in the map preferences) and the
 * other drivers' markers (through a DriverLocationManager), attached to the view while it is bound.
 */
public final class TrafficController {
    public final KeyValueStore mapPreferences;
    public final KeyValueStore storage;
    public final LocationSource locationSource;
    public final Scheduler scheduler;
    public final TrafficState trafficState = new TrafficState();
    public final DriverLocationManager drivers;
    public final CompositeDisposable disposables = new CompositeDisposable();
    private final CompositeDisposable locationUpdates = new CompositeDisposable();
    public Disposable trafficDisposable;
    public boolean released;
    public Object view;
    public Object trafficInfo;
    public Object route;
    /** The heatmap's tiles on the map (TileOverlayHolder draws through it once the map is there). */
    public final TileOverlayController tiles = new TileOverlayController();
    public TileOverlayHolder heatmap;

    public TrafficController(KeyValueStore mapPreferences, KeyValueStore storage, LocationSource locationSource,
            Scheduler scheduler, ScreenRunnable handler, OverlayHelper helper) {
        this.mapPreferences = mapPreferences;
        this.storage = storage;
        this.locationSource = locationSource;
        this.scheduler = scheduler;
        this.trafficState.enabled = Boolean.parseBoolean(mapPreferences.getString("traffic"));
        this.drivers = new DriverLocationManager(new AppContext(null), new ConfigProvider(mapPreferences.preferences),
                new FormState(), null, handler, helper);
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficState.enabled = enabled;
        mapPreferences.putString("traffic", String.valueOf(enabled));
    }

    /** The bound view the layers are drawn on; null when it is released. */
    public void attach(Object view) {
        this.view = view;
        this.released = view == null;
        // While a view is attached, the driver's own position and its working radius follow the
        // location fixes.
        locationUpdates.clear();
        if (view != null) {
            locationUpdates.add(locationSource.updates().subscribe(new SessionConsumer(drivers, 0)));
        }
    }

    /** 0: traffic info from the server, 1: the other drivers' state changed, 2: a route, 3: the heatmap's tiles. */
    public void update(int kind, Object value) {
        switch (kind) {
            case 0:
                trafficInfo = value;
                return;
            case 1:
                drivers.active = Boolean.TRUE.equals(value);
                return;
            case 3:
                heatmap = (TileOverlayHolder) value;
                if (tiles.map != null) {
                    heatmap.setTileOverlay(tiles);
                }
                return;
            default:
                route = value;
        }
    }

    public static final class TrafficState {
        public boolean enabled;
    }
}
