package components;

import analytics.Delivery;

/** How an analytics event is sent: its delivery and its priority. */
public final class EventOptions {
    public final Delivery delivery;
    public final int priority;

    public EventOptions(Delivery delivery, int priority) {
        this.delivery = delivery;
        this.priority = priority;
    }
}
