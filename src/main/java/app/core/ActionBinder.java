/*
 * The bind methods collect sources, each mapped through the factory, which takes an action enum
 * and a payload and builds the event. build() merges only the sources added before it is called.
 */
package app.core;

import app.map.presenter.InputPresenter;
import app.settings.field.ToggleField;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/** Turns a settings screen's taps, typed values and other sources into its events, merged. */
public final class ActionBinder {
    public final Object owner;
    private final BiFunction<Enum, Object, Object> factory;
    private final List<Observable<Object>> sources = new ArrayList<>();

    public ActionBinder(Object owner, Supplier factorySupplier) {
        this.owner = owner;
        // The supplier is called only here, and its result must be a BiFunction, or the cast
        // fails.
        this.factory = (BiFunction<Enum, Object, Object>) factorySupplier.get();
    }

    public void bind(ToggleField field, Enum action) {
        // A tap carries no payload, so the factory gets null.
        sources.add(field.clicks.map(click -> factory.apply(action, null)));
    }

    public void bindValue(InputPresenter field, Enum action, Function listener) {
        // The listener first converts the typed text into the payload.
        sources.add(field.textChanges.map(text -> factory.apply(action, listener.apply(text))));
    }

    public void bindObservable(Observable source, Enum action, Function mapper) {
        sources.add(((Observable<Object>) source).map(value -> factory.apply(action, mapper.apply(value))));
    }

    public void add(Observable source) {
        sources.add((Observable<Object>) source);
    }

    public Observable build() {
        return Observable.merge(sources);
    }
}
