package app.ui.actions;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.AbstractMap;

/**
 * Pairs a presenter's command with its payload as the message its view gets; kind 29 is the
 * search-by-phone screen.
 */
public final class ActionPairMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ActionPairMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object command, Object payload) {
        return new AbstractMap.SimpleImmutableEntry<>(command, payload);
    }
}
