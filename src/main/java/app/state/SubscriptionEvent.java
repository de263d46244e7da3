/*
 * Subscription screen action; its type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Subscription screen action. */
public final class SubscriptionEvent extends ActionHolder2 {
    public SubscriptionEvent(Object type, Object payload) {
        super(type, payload);
    }
}
