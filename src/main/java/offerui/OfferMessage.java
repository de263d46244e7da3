/*
 * Pairs an OfferAction with an untyped value; nothing checks that the value suits the action.
 */
package offerui;

/** An OfferAction with its value. */
public final class OfferMessage {
    public final OfferAction action;
    public final Object value;

    public OfferMessage(OfferAction action, Object value) {
        this.action = action;
        this.value = value;
    }
}
