package app.order;

/** A reason the driver gives for cancelling an order. */
public final class CancelReason {
    public final String id;
    public final String text;

    public CancelReason(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
