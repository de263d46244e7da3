/*
 * Field initialisers run before the constructor body, so both subjects exist before the forwarders
 * are registered. The constructor casts the source to EventBus, so any other EventSource fails
 * with ClassCastException. Forwarder kind 0 handles code 1906 and kind 1 handles code 1908.
 */
package app.stats;

import bus.EventBus;
import events.EventSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Приём событий статистики из EventBus (коды 1906 и 1908): каждое событие
 * пересылается в соответствующий subject.
 */
public final class EventBridge {

    public final PublishSubject firstSubject = PublishSubject.create();
    public final PublishSubject secondSubject = PublishSubject.create();
    public final EventSource eventBus;

    public EventBridge(final EventSource eventBus) {
        this.eventBus = eventBus;
        SubjectForwarder firstForwarder = new SubjectForwarder(this, 0);
        EventBus eventBus2 = (EventBus) eventBus;
        eventBus2.register(1906, firstForwarder);
        eventBus2.register(1908, new SubjectForwarder(this, 1));
    }
}
