package app.subscriptions;

import java.util.HashMap;

/** The subscriptions made for each consumer, so they can be disposed by consumer. */
public final class SubscriptionRegistry {
    public final HashMap subscriptions = new HashMap();
}
