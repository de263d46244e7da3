package bus;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Order changes within a session: updated trips and removed trips, each on its own stream. */
public final class OrderEventBus {
    private final PublishSubject updates = PublishSubject.create();
    private final PublishSubject removals = PublishSubject.create();

    public PublishSubject orderUpdates() {
        return updates;
    }

    public PublishSubject orderRemovals() {
        return removals;
    }
}
