package app.combine;

import app.tuple.Triple;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.AbstractMap;
import java.util.Optional;

/**
 * Combines a screen's selected entry with its filter; kind 1 keys the pair by the selection, kind
 * 0 by the filter.
 */
public final class CombineFunction implements BiFunction<Object, Object, Object> {
    public final Triple sources;
    public final int kind;

    public CombineFunction(Triple sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    public Object apply(Object selected, Object filter) {
        return Optional.of(kind == 1 ? new AbstractMap.SimpleEntry<>(selected, filter) : new AbstractMap.SimpleEntry<>(filter, selected));
    }
}
