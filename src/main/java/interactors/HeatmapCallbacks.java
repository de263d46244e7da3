/*
 * Runs the heatmap load's callbacks on the interactor, chosen by kind. Kind 0 pushes true onto the
 * loading subject. Every other kind, not only 1, stores in the interactor's delay how long remains
 * until the loaded zones expire.
 */
package interactors;

import api.HeatmapData;

import heatmap.HeatmapInteractor;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import util.Clock;

/** Kind 0: a load starts (loading on). Kind 1: zones loaded, the next load waits until they expire. */
public final class HeatmapCallbacks implements Consumer<Object> {
    public final HeatmapInteractor interactor;
    public final int kind;

    public HeatmapCallbacks(HeatmapInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((BehaviorSubject<Boolean>) interactor.loading).onNext(true);
                return;
            default:
                HeatmapData data = (HeatmapData) value;
                // Clamped at zero, so already-expired zones give no negative wait. For example,
                // expiresAt 1000 with the clock at 1500 stores 0, not -500.
                interactor.delay = Math.max(data.expiresAt - ((Clock) interactor.clock).now(), 0L);
        }
    }
}
