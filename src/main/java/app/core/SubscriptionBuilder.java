/*
 * Gathers a coordinator's view events into one stream. Every bind method maps a source's emissions
 * through event, which hands each emission to the mapper as a (type, value) pair. Taps give a null
 * value, changes give the raw value or a mapped one, and merge adds a ready-made source. The build
 * method merges every source added so far.
 */
package app.core;

import app.coordinator.BaseCoordinator;
import app.properties.Property;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Gathers a screen's view events: each bound property's clicks or changes become the mapper's event. */
public final class SubscriptionBuilder {
    public final BaseCoordinator owner;
    public final BiFunction<Object, Object, Object> mapper;
    private final List<ObservableSource<?>> sources = new ArrayList<>();

    public SubscriptionBuilder(BaseCoordinator owner, BiFunction mapper) {
        this.owner = owner;
        this.mapper = mapper;
    }

    /**
     * This is the one place the mapper is called, so each binding builds its events the same way.
     */
    public Object event(Object type, Object value) throws Throwable {
        return mapper.apply(type, value);
    }

    /** Taps on the property. */
    public void bind(Property property, Object type) {
        // The emitted value is dropped, so every tap event has a null payload.
        sources.add(property.events.map(value -> event(type, null)));
    }

    public void bindMapped(Observable<?> source, Object type, Function mapping) {
        // The mapping runs before the mapper; a throw from either ends this source with an error.
        sources.add(source.map(value -> event(type, mapping.apply(value))));
    }

    /** Values the user enters in the property. */
    public void bindValue(Property property, Object type) {
        sources.add(property.changes.map(value -> event(type, value)));
    }

    public void bindValueMapped(Property property, Object type, Function mapping) {
        // Same as bindValue except that each change passes through the mapping first.
        bindMapped(property.changes, type, mapping);
    }

    public void merge(ObservableSource<?> source) {
        sources.add(source);
    }

    public Observable<Object> build() {
        return Observable.merge((List) sources);
    }
}
