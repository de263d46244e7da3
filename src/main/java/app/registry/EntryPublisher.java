package app.registry;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collection;

/**
 * Tells observers each time a registry's entries change.
 */
public final class EntryPublisher {
    private final PublishSubject<Collection> changes = PublishSubject.create();

    /** The given entries first, then the entries after each change. */
    public Observable<Collection> observe(Collection current) {
        return changes.startWithItem(current);
    }

    public void publish(Collection entries) {
        changes.onNext(entries);
    }
}
