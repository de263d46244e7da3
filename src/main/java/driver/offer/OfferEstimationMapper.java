/*
 * Builds the chain that turns a location and pickup pair into route estimates for
 * IncomingOfferPresenter. Kind 0 reads the pending offer as an Optional and maps it, with the
 * location and place, to a list of points. A new kind 1 mapper then turns that list into a
 * RouteRequest, which is flattened into an observable. Each result is tagged with the requesting
 * location, and OfferEventConsumer kind 5 reads the result as a pair of estimate and location.
 */
package driver.offer;

import app.card.KeyValuePair;

import functions.RxLambdas;

import lambdas.BoundLambdas;

import model.Location2;
import model.PlaceRef;

import routing.RouteRequest;

import app.trip.OfferTrip;

import views.ViewLambda;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.Optional;

import java.util.List;

/**
 * Kind 0 maps a location and pickup pair to the estimated route stream; any other kind
 * builds the route request from a list of points.
 */
public final class OfferEstimationMapper implements Function {
    public final int kind;
    public final IncomingOfferPresenter presenter;

    public OfferEstimationMapper(IncomingOfferPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        // Any kind other than 0 takes the default branch and expects a List.
        switch (this.kind) {
            case 0:
                {
                    KeyValuePair pair = (KeyValuePair) obj;
                    IncomingOfferPresenter presenter = this.presenter;
                    Location2 location = (Location2) pair.key;
                    PlaceRef placeRef = (PlaceRef) pair.value;
                    Maybe maybe = presenter.offerRepository.pendingOffer();
                    RxLambdas toOptional = new RxLambdas(5);
                    // defaultIfEmpty makes the chain go on with an empty Optional when there is no
                    // pending offer, instead of completing without a value.
                    Single single = new MaybeMap<>(maybe, toOptional).defaultIfEmpty(Optional.empty());
                    ViewLambda toPoints = new ViewLambda(presenter, location, placeRef, 12);
                    SingleMap map = new SingleMap<>(single, toPoints);
                    OfferEstimationMapper toRequest = new OfferEstimationMapper(presenter, 1);
                    SingleMap map1 = new SingleMap<>(map, toRequest);
                    RxLambdas toObservable = new RxLambdas(4);
                    SingleFlatMapObservable observable = new SingleFlatMapObservable<>(map1, toObservable);
                    // Each result is bound to the location that asked for it; consumer kind 5
                    // stores that location as the trip's routeInfo.
                    BoundLambdas withLocation = new BoundLambdas(location, 5);
                    return new ObservableMap<>(observable, withLocation);
                }
            default:
                {
                    List list = (List) obj;
                    IncomingOfferPresenter presenter = this.presenter;
                    // The request combines the computed points with the trip's stops, each passed
                    // as an Observable.
                    return new RouteRequest(presenter.services.routeClient, Observable.fromIterable(list), Observable.fromIterable(((OfferTrip) presenter.trip).getStops()));
                }
        }
    }
}
