package relays;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Hands the driver status updates of the event bus (ResultMapper variant 13) to its subscribers on events. */
public final class StatusRelay {
    public final PublishSubject events = PublishSubject.create();
}
