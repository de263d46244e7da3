package app.ui.actions;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.AbstractMap;

/**
 * Pairs a screen's command with its payload as the message its page gets; kind names the screen
 * (17 the order form wizard, 21 the notifications).
 */
public final class UiActionMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public UiActionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object command, Object payload) {
        return new AbstractMap.SimpleImmutableEntry<>(command, payload);
    }
}
