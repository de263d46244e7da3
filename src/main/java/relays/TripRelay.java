package relays;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Hands the trip updates of the event bus (ResultMapper variant 16) to its subscribers on events. */
public final class TripRelay {
    public final PublishSubject events = PublishSubject.create();
}
