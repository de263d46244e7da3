package functions;

import app.card.KeyValuePair;

import estimates.RouteEstimate;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;
import java.util.Optional;

import routing.RouteRequest;

/**
 * The offer screens' small stream steps; {@code kind} selects one: 1 keeps pairs with a location,
 * 2 tells equal pairs, 3 turns the pending stop into a Maybe, 4 runs a route request, 5 wraps a
 * value in an Optional, 29 reads a picked ETA.
 */
public final class RxLambdas implements Predicate, BiPredicate, Function {
    public final int kind;

    public RxLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return ((KeyValuePair) value).key != null;
    }

    @Override
    public boolean test(Object first, Object second) {
        KeyValuePair a = (KeyValuePair) first;
        KeyValuePair b = (KeyValuePair) second;
        return Objects.equals(a.key, b.key) && Objects.equals(a.value, b.value);
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
                return value == null ? Maybe.empty() : Maybe.just(value);
            case 4:
                return ((RouteRequest) value).execute();
            case 5:
                return Optional.ofNullable(value);
            case 29:
                // The picker answers with the arrival time (ms), or nothing when closed without one.
                return value instanceof Long ? Optional.of((Long) value) : Optional.empty();
            default:
                throw new IllegalStateException("RxLambdas kind " + kind);
        }
    }
}
