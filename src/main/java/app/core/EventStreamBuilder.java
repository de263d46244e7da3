/*
 * Turns a screen's taps and entered values into one stream of mapper-built events. Each bind
 * method wraps a source so every emission becomes mapper(action, payload), merge adds a ready-made
 * stream, and build merges everything in the list.
 */
package app.core;

import app.map.presenter.ValueProperty;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Joins a screen's user events into one stream: taps and values as events built by the mapper. */
public class EventStreamBuilder {
    public final Object owner;
    public final BiFunction<Enum, Object, Object> mapper;
    private final List<Observable<?>> streams = new ArrayList<>();

    public EventStreamBuilder(Object owner, BiFunction mapper) {
        this.owner = owner;
        this.mapper = mapper;
    }

    /**
     * Each tap becomes mapper(action, null): click events carry no payload.
     */
    public void bindClick(ValueProperty property, Enum action) {
        streams.add(property.clicks().map(tap -> mapper.apply(action, null)));
    }

    public void bindValue(Observable values, Enum action, Function extractor) {
        // The extractor picks the payload from each raw value; if it or the mapper throws, this
        // stream errors, and so does the merged one.
        streams.add(((Observable<Object>) values).map(value -> mapper.apply(action, extractor.apply(value))));
    }

    public void merge(Observable events) {
        streams.add(events);
    }

    public Observable build() {
        return Observable.merge(streams);
    }
}
