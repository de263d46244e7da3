package app.coordinator;

import android.view.View;

import app.screen.ActionHolder2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Runs a coordinator's screen in its Activity: binds the view model under the Activity's content,
 * hands the user's events to the screen's logic and its actions to the coordinator, until stop().
 */
public final class ScreenSession {
    public final BaseCoordinator coordinator;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public ScreenSession(BaseCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public void start(View root, Consumer<Object> events) {
        subscriptions.add(coordinator.start(root).subscribe(events));
    }

    public void dispatch(Observable<? extends ActionHolder2> actions) {
        subscriptions.add(coordinator.dispatch(actions));
    }

    public void stop() {
        subscriptions.clear();
    }
}
