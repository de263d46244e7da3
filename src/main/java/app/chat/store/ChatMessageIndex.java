/*
 * Holds two untyped hash maps and a publish subject as public fields; nothing here fills them or
 * emits.
 */
package app.chat.store;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

public final class ChatMessageIndex {
    public final HashMap byId = new HashMap<>();
    public final PublishSubject changes = PublishSubject.create();
    public final HashMap byTag = new HashMap<>();
}
