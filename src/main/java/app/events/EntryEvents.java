package app.events;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Entry changes as they arrive: added (NewEntryMessage), removed (ExistingEntryMessage), updated
 * (KeyValuePair of key and record) and selected (SelectedEntryMessage).
 */
public final class EntryEvents {
    public final PublishSubject added = PublishSubject.create();
    public final PublishSubject removed = PublishSubject.create();
    public final PublishSubject updated = PublishSubject.create();
    public final PublishSubject selected = PublishSubject.create();
}
