/*
 * Drives the screen for an incoming offer: driver actions become accept, cancel, hide or ETA
 * updates, the accept countdown and ring sound follow the clock, and the arrival route and ETA
 * label on the map stay current. onStart subscribes to the offer stream when confirmation is
 * required, to the driver location stream and to the pending offer. Location updates handled by
 * OfferEventConsumer push location and pickup pairs into offerSubject. OfferEstimationMapper turns
 * those pairs into route estimates that flow back into the trip and the display. Subscriptions go
 * into the shared disposables set, and the posted retry task is removed before each reschedule and
 * in onStop, so at most one is pending.
 */
package driver.offer;

import analytics.EventLog;

import api.EtaService;

import app.component.AppComponent;

import app.route.managers.ArriveRouteManager;

import app.card.KeyValuePair;
import app.card.ListUtils;
import app.card.PricingConfig;
import common.TimeSource;

import config.TlsConfig;

import di.Provided;

import driver.AppSettings;
import driver.Clock;
import app.messages.QuoteRequest;

import eta.EtaUpdateSupplier;

import events.ActionPayload;
import events.EventType;
import events.PresenterAction;

import functions.RxLambdas;

import inject.ComponentProvider;

import logging.LogFactory;

import map.LabelOverlay;
import map.MapRoute;

import app.driver.PairMapper;

import app.marker.MapMarker;

import markers.MarkerHolder;

import app.payment.ActionEvent;
import model.DurationLocale;
import model.Location2;
import model.LocationProvider;
import model.Order;
import model.PlaceRef;
import model.TripStop;
import model.Waypoint;

import navigation.Navigator;
import navigation.NavigatorAction;
import navigation.NavigatorFunction;

import offerui.EstimationInfo;
import offerui.OfferAcceptState;
import offerui.OfferAction;
import offerui.OfferCommand;
import offerui.OfferMessage;

import presenter.PresenterArgs;
import presenter.PresenterEvent;

import repository.OfferRepository;
import repository.TripUpdater;

import routes.RouteProvider;

import services.OfferServices;

import status.StatusReporter;

import stops.StopsProvider;

import time.TimeUtils;

import tracking.TrackingState;

import app.trip.OfferTrip;
import app.trip.Trip;

import views.EstimationView;


import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class IncomingOfferPresenter extends OfferPresenterBase {
    public OfferRepository offerRepository;
    /**
     * Driver location for which an estimation was last requested; OfferEventConsumer replaces it
     * only after a move of more than 250 m, and refreshOfferInfo pushes it again.
     */
    public Location2 lastDropoffLocation;
    /**
     * Latest location from the state stream, set on every update, including null; sent along with
     * the estimation info.
     */
    public Location2 currentLocation;
    /**
     * Task posted by refreshAcceptState for the moment createdAt is reached; null when none is
     * pending.
     */
    public PostedTask pendingRetry;
    /**
     * Set when the driver chooses action 1; while true, accept and expired are reported false and
     * the sound is stopped.
     */
    public boolean accepting;
    /**
     * Holds the latest (location, pickup place) pair; as a BehaviorSubject it replays the last
     * pair to a new subscriber, so the estimation chain built in onStart sees it at once.
     */
    public final BehaviorSubject offerSubject = BehaviorSubject.create();
    /**
     * Added to the trip's listeners in the constructor and removed in onStop; estimation results
     * for the trip reach this presenter through it.
     */
    public final DriverStateListener stateListener = new DriverStateListener(this);
    /**
     * Null until the first location update, then fixed to whether the pickup lies beyond
     * workingRadius; it is computed and sent only once.
     */
    public Boolean outsideRadius = null;
    public final long workingRadius;

    public IncomingOfferPresenter(TlsConfig presenters, OfferTrip offerTrip) {
        super(presenters, offerTrip);
        ((OfferTrip) this.trip).listeners.add(this.stateListener);
        OfferServices offerServices = offerServices();
        this.routeManager.showDropoffIcon = true;
        this.clock = offerServices.timeSource;
        this.workingRadius = TimeUtils.computeRadius((Clock) offerServices.clock, ((AppSettings) offerServices.settings).radius);
        this.mapper = new PairMapper(20);
    }

    @Override
    public final void handleEvent(PresenterEvent event) {
        // Only CUSTOM events are handled here, dispatched on the action ordinal; all other kinds
        // go to the base class.
        if (event.kind == EventType.CUSTOM) {
            PresenterEvent payload = (ActionPayload) event.payload;
            int ordinal = ((PresenterAction) payload.kind).ordinal();
            Trip trip = this.trip;
            if (ordinal == 0) {
                StatusReporter.report(((OfferTrip) trip).getOrder(), false, 2);
                acceptOffer();
            } else if (ordinal == 1) {
                // accepting is set before refreshAcceptState, so the state it emits already
                // disables accept and stops the sound before acceptOffer runs.
                this.accepting = true;
                refreshAcceptState();
                StatusReporter.report(((OfferTrip) trip).getOrder(), false, 4);
                acceptOffer();
            } else if (ordinal == 2) {
                OfferTrip offerTrip = (OfferTrip) trip;
                StatusReporter.report(offerTrip.getOrder(), false, 3);
                // The trip is cancelled through tripUpdater before the screen is dismissed.
                this.tripUpdater.cancel(offerTrip);
                dismiss();
            } else if (ordinal == 3) {
                setOfferVisible(false);
            } else if (ordinal == 4) {
                // Ask for an ETA and send it once picked
                Navigator navigator = this.dropoffNavigator;
                NavigatorAction action = new NavigatorAction(navigator, 3);
                NavigatorFunction function = new NavigatorFunction(navigator, 13);
                Maybe maybe = ((RouteProvider.ContextNavigator) navigator).picker.pick(this, action, function);
                RxLambdas toEta = new RxLambdas(29);
                // MaybeMapOptional completes without a value when toEta yields an empty Optional,
                // so only a real ETA reaches sendEtaSetup through consumer kind 0.
                Disposable[] disposables = {new MaybeMapOptional<>(maybe, toEta).subscribe(new OfferEventConsumer(this, 0))};
                this.disposables.addAll(disposables);
            } else if (ordinal == 5) {
                // The payload must be a non-null Long, because sendEtaSetup unboxes it.
                sendEtaSetup((Long) payload.payload);
            }
        } else {
            super.handleEvent(event);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The pending retry is cancelled so it cannot run after the presenter stops.
        PostedTask retry = this.pendingRetry;
        if (retry != null) {
            this.handler.removeCallbacks(retry);
            this.pendingRetry = null;
        }
        ((OfferTrip) this.trip).listeners.remove(this.stateListener);
    }

    @Override
    public final void onStart() {
        super.onStart();
        OfferServices offerServices = offerServices();
        // Refreshing first starts the countdown and sound as soon as the screen shows.
        refreshAcceptState();
        int mode = TrackingState.mode;
        EventLog.track("Driver_IncomingOffer");
        showRoute();
        OfferTrip trip = (OfferTrip) this.trip;
        QuoteRequest preferences = trip.getPreferences();
        CompositeDisposable disposables = this.disposables;
        // Same test as isConfirmRequired; the offer stream's estimates draw the order route (kind
        // 1) and its errors are logged (kind 2).
        if (preferences != null && preferences.requiresConfirm) {
            disposables.addAll(offerServices.observeOffer(trip).subscribe(new OfferEventConsumer(this, 1), new OfferEventConsumer(this, 2)));
        }
        RxLambdas hasValue = new RxLambdas(1);
        // Pairs from offerSubject pass a filter, then a distinctUntilChanged comparison, so a pair
        // matching the previous one causes no new request. Each remaining pair becomes an estimate
        // stream through mapper kind 0, and consumer kind 5 applies the results. Because flatMap
        // keeps earlier streams running, their results also arrive.
        ObservableFilter filter = new ObservableFilter<>(this.offerSubject, hasValue);
        RxLambdas sameKey = new RxLambdas(2);
        disposables.addAll(new ObservableDistinctUntilChanged<>(filter, Functions.identity(), sameKey).flatMap(new OfferEstimationMapper(this, 0))
                .subscribe(new OfferEventConsumer(this, 5)));
        // Each location update goes to consumer kind 3, which may push a new pair into
        // offerSubject.
        Disposable disposable = offerServices.stateStream.subscribe(new OfferEventConsumer(this, 3));
        Maybe maybe = this.offerRepository.pendingOffer();
        RxLambdas toStop = new RxLambdas(3);
        // The pending offer is flattened to a stop, which consumer kind 4 shows as the current
        // dropoff location.
        disposables.addAll(disposable, new MaybeFlatten<>(maybe, toStop).subscribe(new OfferEventConsumer(this, 4)));
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final void bindComponent(AppComponent appComponent) {
        RouteProvider routeProvider = (RouteProvider) appComponent.routeProvider;
        // Two separate navigators come from the same provider: one for pickup, and one for dropoff
        // that the ETA picker in handleEvent uses.
        Navigator navigator = routeProvider.build();
        Provided.check(navigator);
        this.pickupNavigator = navigator;
        this.tripUpdater = (TripUpdater) ((ComponentProvider) appComponent.tripUpdaterProvider).get();
        Navigator navigator2 = routeProvider.build();
        Provided.check(navigator2);
        this.dropoffNavigator = navigator2;
        TimeSource timeSource = ((AppComponent) appComponent.parent).getTimeSource();
        Provided.check(timeSource);
        this.clock = timeSource;
        // onStart and OfferEstimationMapper call pendingOffer on this repository, so binding must
        // happen before them.
        this.offerRepository = appComponent.getUseCase();
    }

    @Override
    public final boolean isConfirmRequired() {
        QuoteRequest preferences = ((OfferTrip) this.trip).getPreferences();
        return preferences != null && preferences.requiresConfirm;
    }

    @Override
    public final void onTripUpdated(OfferTrip offerTrip) {
        super.onTripUpdated(offerTrip);
        // A trip that becomes locked while the presenter is active is accepted automatically,
        // reported like action 0.
        if (offerTrip.locked && this.active) {
            StatusReporter.report(((OfferTrip) this.trip).getOrder(), false, 2);
            acceptOffer();
        }
    }

    @Override
    public final void refreshAcceptState() {
        // Any earlier retry is cancelled, so only one timer is left after this call.
        PostedTask retry = this.pendingRetry;
        if (retry != null) {
            this.handler.removeCallbacks(retry);
            this.pendingRetry = null;
        }
        OfferTrip offerTrip = (OfferTrip) this.trip;
        Long deadline = offerTrip.getDeadline();
        Long createdAt = offerTrip.getCreatedAt();
        // True only for a trip that is not ongoing and has a createdAt time; it controls the sound
        // below.
        boolean z = !offerTrip.isOngoing() && createdAt != null;
        boolean isOngoing = offerTrip.isOngoing();
        boolean isCancellable = offerTrip.isCancellable(this.clock.now());
        // For example, cancellable, not accepting and not ongoing gives canAccept and canAcceptNow
        // true and expired false. If the trip is not cancellable and not accepting, expired
        // becomes true.
        boolean canAccept = isCancellable && !this.accepting;
        boolean canAcceptNow = isCancellable && !this.accepting && !isOngoing;
        boolean expired = !isCancellable && !this.accepting;
        OfferAcceptState offerAcceptState = new OfferAcceptState(createdAt, deadline, z, canAccept, canAcceptNow, expired, !isOngoing, this.accepting);
        emit(OfferCommand.CUSTOM, new OfferMessage(OfferAction.UPDATE_OFFER_ACCEPT_STATE, offerAcceptState));
        // The sound plays only while the countdown applies and the driver has not started
        // accepting; in every other case a stop is sent.
        if (z && !this.accepting) {
            emitCommand(OfferCommand.PLAY_SOUND);
        } else {
            emit(OfferCommand.STOP_SOUND, Boolean.FALSE);
        }
        if (createdAt != null) {
            // If createdAt is 5000 ms ahead, the task runs in 5000 ms. Once createdAt has passed,
            // the delay is negative and no task is posted.
            long delay = createdAt - this.clock.now();
            if (delay >= 0L) {
                PostedTask nextRetry = this.pendingRetry = new PostedTask(this, 2);
                this.handler.postDelayed(nextRetry, delay);
            }
        }
    }

    @Override
    public final void refreshOfferInfo() {
        Trip trip = this.trip;
        emit(OfferCommand.SET_OFFER_INFO, trip);
        this.routeManager.rebuildMarkers();
        sendEstimationInfo((OfferTrip) trip);
        // When a location was already recorded, the pair is pushed again with the trip's current
        // pickup; the distinct step in onStart decides whether this leads to a new estimate.
        Location2 location = this.lastDropoffLocation;
        if (location != null) {
            TripStop pickup = ((OfferTrip) trip).getPickup();
            LogFactory logFactory = PricingConfig.logFactory;
            PlaceRef placeRef = null;
            // Without a pickup the pair carries a null place.
            if (pickup != null) {
                Location2 pickupLocation = pickup.location;
                ActionEvent details = pickup.details;
                String label = null;
                if (details != null) {
                    label = details.title;
                }
                Waypoint waypoint = PricingConfig.toWaypoint(pickupLocation);
                placeRef = new PlaceRef();
                placeRef.waypoint = waypoint;
                placeRef.label = label;
            }
            this.offerSubject.onNext(new KeyValuePair(location, placeRef));
        }
        updateEtaDisplay();
    }

    public final void sendEtaSetup(Long eta) {
        // The tracked event name records whether the ETA was set automatically.
        if (this.autoEta) {
            int mode = TrackingState.mode;
            EventLog.track("Driver_ETASetupAuto_Set");
        } else {
            int mode = TrackingState.mode;
            EventLog.track("Driver_ETASetup_Set");
        }
        TripUpdater tripUpdater = this.tripUpdater;
        OfferTrip offerTrip = (OfferTrip) this.trip;
        long longValue = eta;
        Order order = offerTrip.getOrder();
        EtaService etaService = tripUpdater.backend.etaService;
        EtaUpdateSupplier supplier = new EtaUpdateSupplier(etaService, order, longValue);
        // CompletableDefer builds the update request only on subscription; its completion is not
        // observed here.
        Disposable[] disposables = {new CompletableDefer(supplier).subscribe()};
        this.disposables.addAll(disposables);
    }

    public final void updateEtaDisplay() {
        Long endTime = ((OfferTrip) this.trip).getEndTime();
        Location2 estimated = null;
        String str;
        // Only end times above 100 produce a label. Null or 0 leaves the label null, which hides
        // the overlay below.
        if (endTime != null && endTime > 100L) {
            DurationLocale locale = this.appSettings.locale;
            str = this.timeFormatter.formatterFor(locale).format(endTime.longValue(), true);
        } else {
            str = null;
        }
        ArriveRouteManager routeManager = this.routeManager;
        routeManager.label = str;
        MapRoute arriveRoute = routeManager.arriveRoute;
        boolean hasRoute = !arriveRoute.points.isEmpty();
        List stops = ((StopsProvider) routeManager.source).stops();
        Location2 target;
        // Fallback anchor: the first stop of the route manager's source, used when no arrival
        // route exists.
        if (ListUtils.hasItems(stops)) {
            target = (Location2) stops.get(0);
        } else {
            target = null;
        }
        boolean hasLabel = !ListUtils.isBlank(routeManager.label);
        LabelOverlay labelOverlay = routeManager.textMarker;
        // The label is shown only when it has text and there is an arrival route or a stop to
        // attach it to.
        if (hasLabel && (hasRoute || target != null)) {
            ArrayList points = arriveRoute.points;
            if (hasRoute) {
                // Place the label at the end of the arrival route
                Waypoint waypoint = (Waypoint) points.get(points.size() - 1);
                LocationProvider locationProvider = LocationProvider.FUSED;
                LogFactory logFactory = PricingConfig.logFactory;
                long currentTimeMillis = System.currentTimeMillis();
                // A null last waypoint leaves the target null.
                if (waypoint != null) {
                    // Builds a new Location2 stamped with the current time, the fused provider and
                    // accuracy 0.
                    estimated = new Location2(waypoint.latitude, waypoint.longitude, Long.valueOf(currentTimeMillis));
                    estimated.provider = locationProvider;
                    estimated.accuracy = 0.0F;
                }
                target = estimated;
            }
            labelOverlay.setLocation(target);
            String label = routeManager.label;
            // The marker is touched only when the text changed and its title differs, so
            // updateMarker runs only on a real change.
            if (!Objects.equals(labelOverlay.text, label)) {
                labelOverlay.text = label;
                MarkerHolder markerHolder = labelOverlay.marker;
                if (markerHolder != null && !Objects.equals((String) markerHolder.title, label)) {
                    markerHolder.title = label;
                    ((MapMarker) markerHolder.mapMarker).title = label;
                    markerHolder.updateMarker();
                }
            }
            labelOverlay.setVisible(true);
        } else {
            labelOverlay.setVisible(false);
        }
    }

    public final void sendEstimationInfo(OfferTrip offerTrip) {
        // currentLocation is null until the first location update.
        EstimationInfo estimationInfo = new EstimationInfo(offerTrip.getEndTime(), offerTrip.getStartTime(), this.currentLocation);
        emit(OfferCommand.CUSTOM, new OfferMessage(OfferAction.SET_ESTIMATION_INFO, estimationInfo));
    }

    @Override
    public final EstimationView createView(PresenterArgs presenterArgs) {
        return (EstimationView) ((ComponentProvider) this.services.providers.estimation).get();
    }
}
