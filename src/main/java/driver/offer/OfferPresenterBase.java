package driver.offer;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.OverlayCallbacks;
import app.component.AppComponent;
import app.core.AppContext;
import app.messages.OfferData;
import app.messages.OfferStatus;
import app.route.managers.ArriveRouteManager;
import app.trip.OfferTrip;
import app.trip.Trip;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import common.TimeSource;

import drivernavigation.DriverNavigator;

import events.EventType;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.function.BiFunction;

import logging.LogFactory;

import modules.ModuleContext;

import navigation.Navigator;

import offerui.OfferCommand;

import presenter.PresenterArgs;
import presenter.PresenterEvent;

import repository.TripUpdater;

import services.OfferServices;

import settings.SettingKey;

import transitions.Transition;

import views.EstimationView;

/**
 * Base of the offer screens (incoming offer, offer wait): the offer and its route overlay, the
 * messages for the view (each command paired with its payload by {@link #mapper}), accepting and
 * leaving. The offer's updates refresh the screen; an order made from the offer opens the trip
 * screen and an offer that is gone closes this one.
 */
public abstract class OfferPresenterBase implements OverlayCallbacks {
    /** What the screen ended with: the trip opened, the offer is gone, or the driver left. */
    public enum Result { TRIP_OPENED, OFFER_GONE, DISMISSED }

    public final Trip trip;
    public final AppComponent component;
    public final OfferServices services;
    public final ArriveRouteManager routeManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final LogFactory logger = LogFactory.forClass(getClass());
    /** The messages for the view, in order; a view that comes later gets them all. */
    public final ReplaySubject<Object> messages = ReplaySubject.create();
    /** Holds the result once the screen has closed. */
    public final BehaviorSubject<Result> result = BehaviorSubject.create();
    public BiFunction mapper;
    public TripUpdater tripUpdater;
    public Navigator pickupNavigator;
    public Navigator dropoffNavigator;
    public TimeSource clock;
    public Transition transition;
    public boolean allowExit;
    public boolean active;
    public boolean autoEta;
    public final driver.AppSettings appSettings;
    public final time.TimeFormatter timeFormatter;

    protected OfferPresenterBase(tls.TlsConfig args, OfferTrip offerTrip) {
        this.trip = offerTrip;
        this.component = args.component;
        this.services = component.getOfferServices();
        this.appSettings = services.settings;
        this.timeFormatter = services.timeFormatter;
        // The dependencies are bound before the subclass's field initialisers run; bindComponent
        // only assigns fields that have none.
        bindComponent(component);
        AppContext appContext = new AppContext(((ModuleContext) component.getModuleContext()).context);
        this.routeManager = new ArriveRouteManager(appContext, null, offerTrip, true, offerTrip.getUserId(), null, null, this);
    }

    public abstract void bindComponent(AppComponent appComponent);

    public abstract void refreshAcceptState();

    public abstract void refreshOfferInfo();

    public abstract EstimationView createView(PresenterArgs presenterArgs);

    public final OfferServices offerServices() {
        return services;
    }

    public final void emit(OfferCommand command, Object payload) {
        messages.onNext(mapper.apply(command, payload));
    }

    public final void emitCommand(OfferCommand command) {
        emit(command, null);
    }

    /** The view's events; the back press leaves the screen when leaving is allowed. */
    public void handleEvent(PresenterEvent event) {
        if (event.kind == EventType.BACK && allowExit) {
            dismiss();
        }
    }

    public void onStart() {
        active = true;
        refreshOfferInfo();
        // The offer's changes (from the server, a new fare, times) refresh the screen.
        disposables.add(((OfferTrip) trip).getUpdates().subscribe(signal -> onTripUpdated((OfferTrip) trip)));
        disposables.add(services.followOffer((OfferTrip) trip).subscribe(this::onTripUpdated,
                error -> logger.logError("Following the offer failed.", error)));
    }

    public void onStop() {
        active = false;
        disposables.clear();
    }

    public void onSettingChanged(SettingKey settingKey) {
        refreshAcceptState();
    }

    /**
     * The offer as last heard of: an offer that is gone closes the screen, an order made from it
     * opens the trip screen, any other change refreshes what is shown.
     */
    public void onTripUpdated(OfferTrip offerTrip) {
        if (!active) {
            return;
        }
        if (((OfferData) offerTrip.data).status == OfferStatus.GONE) {
            close(Result.OFFER_GONE);
        } else if (offerTrip.assigned) {
            ((DriverNavigator) pickupNavigator).navigate(DriverOnTheWayActivity.class, 0, Transition.RIGHT_TO_LEFT);
            close(Result.TRIP_OPENED);
        } else {
            refreshAcceptState();
        }
    }

    /** Whether the screen stays when the app goes to the background. */
    public boolean isPersistent() {
        return true;
    }

    public boolean isConfirmRequired() {
        return false;
    }

    public void setAllowExit(boolean allowExit) {
        this.allowExit = allowExit;
    }

    public final void setOfferVisible(boolean visible) {
        emit(OfferCommand.SET_OFFER_VISIBLE, visible);
    }

    /** Shows the offer's route: its markers, and the camera over the whole route. */
    public final void showRoute() {
        ArriveRouteManager manager = this.routeManager;
        manager.rebuildMarkers();
        manager.setMode(3);
        manager.refreshRoute(false, true);
    }

    /** Sends the acceptance; once the server has it, the screen waits for the order. */
    public final void acceptOffer() {
        OfferTrip offerTrip = (OfferTrip) this.trip;
        disposables.add(tripUpdater.accept(offerTrip).subscribe(() -> ((OfferData) offerTrip.data).status = OfferStatus.ACCEPTED,
                error -> logger.logError("Accepting the offer failed.", error)));
    }

    public final void dismiss() {
        close(Result.DISMISSED);
    }

    private void close(Result why) {
        emit(OfferCommand.STOP_SOUND, Boolean.FALSE);
        onStop();
        emit(OfferCommand.CLOSE, why);
        result.onNext(why);
    }
}
