package services;

import app.messages.OfferData;
import app.messages.OfferStatus;
import app.trip.OfferTrip;

import api.EtaService;

import common.TimeSource;

import driver.AppSettings;
import driver.Clock;

import estimates.RouteEstimate;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import model.DurationLocale;
import model.Location2;

import network.ApiClient;

import org.json.JSONObject;

import routing.RouteRequest;

import repository.TripUpdater;

import time.TimeFormatter;

/**
 * What the offer screens share: the clock, the driver's settings and locations, the app's server
 * (offers, routes) and the screens' views.
 */
public final class OfferServices {
    /** How often an open offer's state is asked of the server. */
    public static final long OFFER_POLL_SECONDS = 5;
    /** The working radius (km) when the driver has set none. */
    public static final double DEFAULT_RADIUS_KM = 5.0;

    public final ApiClient api;
    public final ApiClient routeClient;
    public final EtaService etaService;
    public final Clock clock = new Clock(new app.time.TimeSyncer());
    public final TimeSource timeSource = clock;
    public final AppSettings settings;
    public final TimeFormatter timeFormatter = new TimeFormatter();
    /** The driver's location fixes, the latest kept for a new subscriber. */
    public final BehaviorSubject<Location2> stateStream = BehaviorSubject.create();
    public final Providers providers = new Providers();

    public OfferServices(ApiClient api, config.ConfigProvider config) {
        this.api = api;
        this.routeClient = api;
        this.etaService = new EtaService(api);
        String radius = config == null ? null : config.getString("working_radius_km");
        this.settings = new AppSettings(radius == null ? DEFAULT_RADIUS_KM : Double.parseDouble(radius), new DurationLocale(Locale.getDefault()));
    }

    /** The offer's trip route (its stops in order) as the route service estimates it. */
    public Observable observeOffer(OfferTrip trip) {
        return new RouteRequest(routeClient, Observable.empty(), Observable.fromIterable(trip.getStops())).execute();
    }

    /**
     * Keeps the offer as the server holds it (driver/offers/{id}): its status ("status", an
     * OfferStatus name), whether an order was made from it ("assigned") and whether it is locked;
     * each answer updates the offer, whose updates its screens follow.
     */
    public Observable<OfferTrip> followOffer(OfferTrip trip) {
        String path = TripUpdater.offerPath(trip);
        return Observable.interval(0, OFFER_POLL_SECONDS, TimeUnit.SECONDS)
                .concatMapSingle(tick -> api.get(path))
                .map(text -> apply(trip, new JSONObject(text)));
    }

    static OfferTrip apply(OfferTrip trip, JSONObject state) throws org.json.JSONException {
        OfferData data = (OfferData) trip.data;
        if (state.has("status")) {
            data.status = OfferStatus.valueOf(state.getString("status"));
        }
        trip.assigned = state.optBoolean("assigned", trip.assigned);
        trip.locked = state.optBoolean("locked", trip.locked);
        return trip;
    }

    /** The offer screens' views. */
    public static final class Providers {
        public final Object wait = new inject.ComponentProvider(views.EstimationView::new);
        public final Object estimation = new inject.ComponentProvider(views.EstimationView::new);
    }
}
