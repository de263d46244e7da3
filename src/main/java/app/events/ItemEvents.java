package app.events;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Item changes: added carries a Map.Entry of key and item, removed carries the key.
 */
public final class ItemEvents {
    public final PublishSubject added = PublishSubject.create();
    public final PublishSubject removed = PublishSubject.create();
}
