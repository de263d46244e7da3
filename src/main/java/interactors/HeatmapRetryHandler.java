/*
 * Builds the heatmap load's repeat and retry handlers. Each incoming signal is mapped to a
 * one-shot timer on the interactor's scheduler, and the handler's output is those timers' ticks.
 */
package interactors;

import heatmap.HeatmapInteractor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

/** Kind 0 repeats a load when the zones expire; kind 1 retries a failed load after 30 s. */
public final class HeatmapRetryHandler implements Function<Observable<Object>, ObservableSource<?>> {
    public final HeatmapInteractor interactor;
    public final int kind;

    public HeatmapRetryHandler(HeatmapInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public ObservableSource<?> apply(Observable<Object> signals) {
        Scheduler scheduler = (Scheduler) interactor.scheduler;
        switch (kind) {
            case 0:
                // The delay is read when each signal arrives, so the timer uses the value
                // HeatmapCallbacks last stored. The 1000 ms floor means a delay of 0, from zones
                // that have already expired, still waits one second.
                return signals.flatMap(s -> Observable.timer(Math.max(interactor.delay, 1000L), TimeUnit.MILLISECONDS, scheduler));
            default:
                // Every kind other than 0 gets a fixed 30 s wait per signal, whatever the stored
                // delay is.
                return signals.flatMap(e -> Observable.timer(30, TimeUnit.SECONDS, scheduler));
        }
    }
}
