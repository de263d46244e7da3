package relays;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Hands the chat updates of the event bus (ResultMapper variant 17) to its subscribers on events. */
public final class ChatRelay {
    public final PublishSubject events = PublishSubject.create();
}
