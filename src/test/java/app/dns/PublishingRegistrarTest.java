package app.dns;

import static org.junit.Assert.assertTrue;

import app.bus.EventBus;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;

/** Account updates arriving on bus code 799 are republished on the registrar's events. */
public class PublishingRegistrarTest {
    @Test
    public void busCode799IsRepublished() {
        EventBus bus = new EventBus();
        PublishingRegistrar registrar = new PublishingRegistrar(bus);
        TestObserver events = registrar.events.test();
        assertTrue(bus.publish(799, "update"));
        events.assertValue("update");
    }
}
