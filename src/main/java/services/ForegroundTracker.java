package services;

import io.reactivex.rxjava3.core.Observable;

/**
 * Tracks which activity is in the foreground.
 */
public final class ForegroundTracker {
    public Observable<?> foregroundActivityObservable;
}
