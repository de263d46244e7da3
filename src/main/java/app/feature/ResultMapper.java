/*
 * Builds the observable that a stream switches to for each incoming value, using a repository and
 * a trip-state view model given at construction. With kind 0 it checks a load result and either
 * re-emits it or, when data or details are missing, derives content states from the view model's
 * updates. With any other kind it turns an optional trigger into a fetch request, whose mapped
 * results pass through v with a kind-0 mapper, or it emits LoadResult.EMPTY. The two kinds chain,
 * because the fetch path creates the check path.
 */
package app.feature;

import app.captcha.CaptchaListener;

import app.session.TripState;

import app.context.AppContextHolder;

import app.loading.LoadResult;

import app.messages.Waypoint;

import app.payment.FormState;

import app.trip.OfferTrip;
import app.trip.RequestKind;
import app.trip.Trip;

import app.payment3.FunctionDispatcher;

import app.core3.CaseDispatcher;

import app.mapping3.MappingFunction;

import app.combine.Combiner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import j$.util.Optional;

public final class ResultMapper implements Function {
    public final int kind;
    public final CaptchaListener repository;
    public final TripState viewModel;

    public ResultMapper(CaptchaListener repository, TripState viewModel, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override public final Object apply(Object o) {
        switch (kind) {
            case 0:
                {
                    LoadResult result = (LoadResult) o;
                    boolean incomplete;
                    // EMPTY counts as incomplete without its fields being inspected; any other
                    // result is incomplete when data or details is null.
                    if (result != LoadResult.EMPTY) {
                        incomplete = result.data == null || result.details == null;
                    } else {
                        incomplete = true;
                    }
                    Observable observable;
                    if (incomplete) {
                        AppContextHolder holder = repository.contextHolder;
                        Observable states;
                        // Without a context holder the state stream is a single
                        // ContentState.EMPTY, whose valid flag is false.
                        if (holder == null) {
                            states = Observable.just(ContentState.EMPTY);
                        } else {
                            TripState state = viewModel;
                            BehaviorSubject updates = state.updates;
                            // Both derived streams read the same BehaviorSubject, so each new
                            // subscriber first sees its current value; the second stream maps
                            // updates with MultiFunction kind 0.
                            ObservableMap first = new ObservableMap<>(updates, new FunctionDispatcher(29));
                            ObservableMap second = new ObservableMap<>(updates, new MultiFunction(0));
                            Combiner combiner = new Combiner(holder, first, second);
                            Observable combined = Observable.a(updates, combiner.output, new FunctionDispatcher(28));
                            states = new ObservableMap<>(combined, new MappingFunction(state, 22));
                        }
                        observable = new ObservableMap<>(states, new FunctionDispatcher(27));
                    } else {
                        observable = Observable.just(result);
                    }
                    return observable;
                }
            default:
                {
                    Observable observable;
                    if (((Optional) o).isPresent()) {
                        CaptchaListener repository = this.repository;
                        TripState state = viewModel;
                        FormState form = state.formState();
                        Waypoint request = new Waypoint();
                        request.form = form;
                        // The view model must also be a Trip or this cast fails; only OFFER trips
                        // add their offer to the request.
                        Trip trip = (Trip) state;
                        if (trip.requestKind() == RequestKind.OFFER) {
                            request.offer = ((OfferTrip) trip).offer();
                        }
                        Single single = repository.fetch(request);
                        observable = new SingleMap<>(single, new CaseDispatcher(15))
                                .toObservable()
                                .v(new ResultMapper(repository, state, 0));
                    } else {
                        observable = Observable.just(LoadResult.EMPTY);
                    }
                    return observable;
                }
        }
    }
}
