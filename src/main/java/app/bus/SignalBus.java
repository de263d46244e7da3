package app.bus;

import app.signal.Signal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Carries signals (resets) to the stores that subscribe to signals().
 */
public final class SignalBus {
    private final PublishSubject<Signal> signals = PublishSubject.create();

    public Observable<Signal> signals() {
        return signals;
    }

    public void post(Signal signal) {
        signals.onNext(signal);
    }
}
