package app.account;

import app.screenevents.AccountEvent;

import io.reactivex.rxjava3.functions.BiFunction;

import mvi.InputEvent;

/**
 * Kind 19: the input event of the accounts screen for an AccountEvent and payload.
 */
public final class AccountFactories implements BiFunction<Enum, Object, Object> {
    public final int kind;

    public AccountFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Enum type, Object payload) {
        switch (kind) {
            case 19:
                return new InputEvent((AccountEvent) type, payload);
            default:
                throw new IllegalStateException("AccountFactories kind " + kind);
        }
    }
}
