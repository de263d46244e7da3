/*
 * A Single that emits Boolean.FALSE to each subscriber synchronously.
 */
package app.rx;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ConstantSingle extends Single {

    public final Object value;

    public ConstantSingle() {
        super();
        this.value = Boolean.FALSE;
    }

    @Override
    public final void subscribeActual(SingleObserver downstream) {
        // Signals an already-disposed handle, since there is nothing to cancel, before the success
        // value.
        downstream.onSubscribe(Disposable.disposed());
        downstream.onSuccess(value);
    }
}
