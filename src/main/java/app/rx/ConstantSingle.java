package app.rx;

import async.ValueObserver;
import async.ValueSource;

import disposables.InactiveDisposable;

/**
 * Emits Boolean.FALSE synchronously to each subscriber. The disposable comes first because there
 * is nothing to cancel before the value arrives.
 */
public final class ConstantSingle extends ValueSource {

    public final Object value;

    public ConstantSingle() {
        super();
        this.value = Boolean.FALSE;
    }

    @Override
    public final void subscribeActual(ValueObserver downstream) {
        downstream.onSubscribe(InactiveDisposable.INSTANCE);
        downstream.onSuccess(value);
    }
}
