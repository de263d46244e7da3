/*
 * Checks that the bridge routes stats messages published on an event bus to its two subjects by
 * message code: 1906 goes to the first and 1908 to the second, while 1907 reaches neither. The
 * bridge casts as it routes, so a client message under 1908 throws ClassCastException. A source
 * that is not an EventBus is refused the same way in the constructor.
 */
package app.stats;

import api.messages.DriverNewYearStats;

import bus.EventBus;

import io.reactivex.rxjava3.observers.TestObserver;

import messages.ClientNewYearStats;

import org.junit.Test;

public class EventBridgeTest {
    @Test
    public void statsMessagesGoToTheirSubjects() {
        EventBus bus = new EventBus();
        EventBridge bridge = new EventBridge(bus);
        TestObserver<Object> client = bridge.firstSubject.test();
        TestObserver<Object> driver = bridge.secondSubject.test();
        ClientNewYearStats clientStats = new ClientNewYearStats();
        DriverNewYearStats driverStats = new DriverNewYearStats();

        bus.publish(1906, clientStats);
        bus.publish(1908, driverStats);
        bus.publish(1907, driverStats);

        client.assertValues(clientStats);
        driver.assertValues(driverStats);
    }

    @Test(expected = ClassCastException.class)
    public void anotherMessageUnderTheDriverCodeFails() {
        EventBus bus = new EventBus();
        new EventBridge(bus);
        bus.publish(1908, new ClientNewYearStats());
    }

    @Test(expected = ClassCastException.class)
    public void aSourceThatIsNoEventBusIsRefused() {
        new EventBridge(new app.metrics.StatsSource() {
        });
    }
}
