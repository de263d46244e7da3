/*
 * Pairs a WaitAction with an untyped value fixed at construction; nothing checks either for null.
 */
package offerui;

/** A WaitAction with its value. */
public final class WaitMessage {
    public final WaitAction action;
    public final Object value;

    public WaitMessage(WaitAction action, Object value) {
        this.action = action;
        this.value = value;
    }
}
