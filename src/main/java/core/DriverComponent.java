/*
 * Builds the driver's dependency graph in two levels. A root, built from a context and an
 * ApiClient, makes the shared pieces: the snapshot, page tracker, navigation router, status and
 * availability repositories and the location service. A child, built from a root, reuses those
 * same instances and makes its own interactors, SOS controller and Dependency wrappers. The
 * private constructor holds all the wiring and chooses, piece by piece, between the parent's
 * instance and a new one.
 */
package core;

import android.content.Context;
import android.preference.PreferenceManager;

import app.messages.ConnectionMode;

import calendar.CalendarExporter;

import config.ConfigValues;

import connection.Connection;

import control.DateFormatter;
import control.DriversControlInteractor;

import device.CalendarGateway;

import growth.GrowthExperiment;

import inject.Dependency;

import interactors.JobsInteractor;
import interactors.OrdersInteractor;
import interactors.RouteInteractor;

import io.reactivex.rxjava3.core.Scheduler;

import location.LocationSource;

import navigation.DriverPageNavigator;
import navigation.NavigationRouter;

import network.ApiClient;

import presentation.PageTracker;

import remote.ConfigSource;

import repositories.AvailabilityRepository;
import repositories.DriverStatusRepository;
import repositories.DriversControlRepository;
import repositories.DriversControlSettings;
import repositories.HeatmapSource;
import repositories.SnapshotDataSource;
import repositories.SnapshotHolder;
import repositories.ThemeSource;

import restrictions.RestrictionsManager;

import schedulers.SchedulerHolder;

import snapshot.DriverSnapshot;

import sos.SosController;

import stats.NewYearStatsRepository;

import util.Clock;
import util.KeyValueStore;

/**
 * The driver's object graph: the root (parent) holds what the whole app shares, the child what the
 * driver's screens take. Both read the app's server through its ApiClient.
 */
public final class DriverComponent {
    /**
     * Never null, because a root points at itself.
     */
    public final DriverComponent parent;
    public final Context context;
    public final ApiClient client;
    public final DriverSnapshot snapshot;
    public final PageTracker pageTracker;
    public final Object driversControl;
    public final Dependency connectionProvider;
    public final Dependency driverStatusProvider;
    public final Dependency availabilityProvider;
    public final Dependency jobsInteractorProvider;
    public final Dependency calendarProvider;
    public final Dependency settingsProvider;
    public final Dependency growthProvider;
    public final Dependency statsProvider;
    public final Dependency heatmapSourceProvider;
    public final Dependency controlRepositoryProvider;
    public final Dependency controlSettingsProvider;
    public final Dependency restrictionsProvider;
    public final Dependency dateFormatterProvider;
    private final OrdersInteractor orders = new OrdersInteractor();
    private final RouteInteractor routes = new RouteInteractor();
    private final SosController sos;

    /** The root graph. */
    public DriverComponent(Context context, ApiClient client) {
        // Without a TlsConfig, the root's router is made with null for it.
        this(null, context, client, null, null);
    }

    /** The root graph of the app's graph: the screens its router builds run in the app's TlsConfig. */
    public DriverComponent(Context context, ApiClient client, tls.TlsConfig tlsConfig) {
        this(null, context, client, null, tlsConfig);
    }

    /** The driver screens' graph under the root. */
    public DriverComponent(DriverComponent parent) {
        // The child takes the root's context, client and snapshot, so both levels read and write
        // one DriverSnapshot.
        this(parent, parent.context, parent.client, parent.snapshot, null);
    }

    private DriverComponent(DriverComponent parent, Context context, ApiClient client, DriverSnapshot shared, tls.TlsConfig tlsConfig) {
        // Here parent is the argument. The later checks test the argument, not this.parent, to
        // tell a root (null) from a child.
        this.parent = parent == null ? this : parent;
        this.context = context;
        this.client = client;
        // Each level wraps the app's default shared preferences afresh. The settings, growth and
        // restrictions suppliers read through this store.
        KeyValueStore preferences = new KeyValueStore(PreferenceManager.getDefaultSharedPreferences(context));
        this.snapshot = shared != null ? shared : new DriverSnapshot(client, preferences, new LocationSource());
        this.pageTracker = parent != null ? parent.pageTracker : new PageTracker();
        // A child reuses the root's router and page tracker, so pages opened from either level go
        // through one router.
        NavigationRouter router = parent != null ? parent.getRouter() : new NavigationRouter(tlsConfig, pageTracker);
        this.driversControl = new DriversControlInteractor(new DriverPageNavigator(router));
        this.sos = new SosController(context);
        // The status repository is shared the same way: a child fetches the root's through its
        // provider, so both levels hold one repository.
        DriverStatusRepository statusRepository = parent != null
                ? (DriverStatusRepository) parent.driverStatusProvider.get() : new DriverStatusRepository(snapshot.status, client);
        this.connectionProvider = new Dependency(() -> new Connection(client));
        this.driverStatusProvider = new Dependency(() -> statusRepository);
        AvailabilityRepository availability = parent != null ? (AvailabilityRepository) parent.availabilityProvider.get() : new AvailabilityRepository(context);
        this.availabilityProvider = new Dependency(() -> availability);
        // The lambda reads this.offers when it runs, not now. If the app's graph has not set
        // offers by the first call, the JobsInteractor is built with null.
        this.jobsInteractorProvider = new Dependency(() -> new JobsInteractor(this.offers));
        this.calendarProvider = new Dependency(() -> new CalendarGateway(context));
        // Only the root supplies ConfigValues over the preferences; a child's settings supplier
        // builds a ThemeSource instead.
        this.settingsProvider = parent == null
                ? new Dependency(() -> new ConfigValues(preferences))
                : new Dependency(ThemeSource::new);
        this.growthProvider = new Dependency(() -> new GrowthExperiment(new ConfigSource(preferences)));
        this.statsProvider = new Dependency(() -> new NewYearStatsRepository(client));
        // One snapshot source per level feeds both the heatmap source and the drivers-control
        // repository.
        SnapshotDataSource source = new SnapshotDataSource(new SnapshotHolder(snapshot));
        this.heatmapSourceProvider = new Dependency(() -> new HeatmapSource(source));
        this.controlRepositoryProvider = new Dependency(() -> new DriversControlRepository(source, client));
        this.controlSettingsProvider = new Dependency(DriversControlSettings::new);
        this.restrictionsProvider = new Dependency(() -> new RestrictionsManager(context, preferences));
        this.dateFormatterProvider = new Dependency(DateFormatter::new);
        // A child shares the root's snapshot, so building a child replaces the root's orders
        // interactor here with the child's own.
        snapshot.ordersInteractorProvider = new Dependency(() -> orders);
        this.routerValue = router;
        // Only the root makes the location service and sets it to follow the status repository's
        // status. A child reuses that service, so follow is called once per root.
        this.locationService = parent != null ? parent.locationService : new app.location.LocationService(context, snapshot.locationSource);
        if (parent == null) locationService.follow(statusRepository.status);
    }

    /** The driver's location while online (the status repository's status, as going online sets it). */
    public final app.location.LocationService locationService;

    private final NavigationRouter routerValue;

    /** The app's offers (app.jobs.OfferRepository), which the jobs interactor follows; set by the app's graph. */
    public app.jobs.OfferRepository offers;

    /**
     * The root's own router, or for a child the router taken from the root.
     */
    public NavigationRouter getRouter() {
        return routerValue;
    }

    public Scheduler scheduler() {
        return SchedulerHolder.mainThreadScheduler;
    }

    public Clock clock() {
        return Clock.SYSTEM;
    }

    /**
     * Each level has its own OrdersInteractor and RouteInteractor, made with the component and
     * returned on every call.
     */
    public OrdersInteractor ordersInteractor() {
        return orders;
    }

    public RouteInteractor routeInteractor() {
        return routes;
    }

    public SosController sosController() {
        return sos;
    }
}
