package presenter;

import io.reactivex.rxjava3.disposables.Disposable;

/** A step run once after a delay of the given number of seconds, until disposed. */
public final class DelayedAction implements Disposable {
    private final Disposable task;

    public DelayedAction(Runnable action, int seconds) {
        this.task = io.reactivex.rxjava3.core.Completable.timer(seconds, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(action::run, error -> { });
    }

    @Override
    public void dispose() {
        task.dispose();
    }

    @Override
    public boolean isDisposed() {
        return task.isDisposed();
    }
}
