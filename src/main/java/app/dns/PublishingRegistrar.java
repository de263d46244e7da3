/*
 * Exposes a PublishSubject and, on construction, subscribes a ResultMapper in mode 20 under bus
 * key 799 with itself as owner.
 */
package app.dns;

import app.bus.EventBus;
import app.driver.mapping.ResultMapper;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PublishingRegistrar {
    public final PublishSubject events = PublishSubject.create();
    public final EventBus bus;

    public PublishingRegistrar(EventBus bus) {
        this.bus = bus;
        // Field initializers run before the constructor body, so the subject already exists when
        // the mapper can first be called.
        bus.subscribe(799, new ResultMapper(this, 20));
    }
}
