/*
 * For kind 3, each emitted value becomes an InputEvent of SELECT_ACCOUNT that carries the value
 * unchanged; the kind is fixed at construction.
 */
package app.conversions;

import app.screenevents.AccountEvent;

import io.reactivex.rxjava3.functions.Function;

import mvi.InputEvent;

/**
 * Kind 3: a tapped account to the SELECT_ACCOUNT input.
 */
public final class Conversions implements Function<Object, Object> {
    public final int kind;

    public Conversions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
                return new InputEvent(AccountEvent.SELECT_ACCOUNT, value);
            // Other kinds throw on apply, which ends a stream mapped through this function with an
            // error.
            default:
                throw new IllegalStateException("Conversions kind " + kind);
        }
    }
}
