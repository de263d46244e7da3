package app.factories;

import io.reactivex.rxjava3.functions.BiFunction;

import mvi.InputEvent;

/**
 * Builds the input event for an input type and payload: kind 19 for the saved-cards screen, 23 for
 * the support screen.
 */
public final class ActionFactories implements BiFunction<Enum, Object, Object> {
    public final int kind;

    public ActionFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Enum type, Object payload) {
        switch (kind) {
            case 19:
            case 23:
                return new InputEvent(type, payload);
            default:
                throw new IllegalStateException("ActionFactories kind " + kind);
        }
    }
}
