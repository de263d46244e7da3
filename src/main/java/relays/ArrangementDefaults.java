package relays;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Hands the settings updates of the event bus (ResultMapper variant 15) to its subscribers on events. */
public final class ArrangementDefaults {
    public final PublishSubject events = PublishSubject.create();
}
