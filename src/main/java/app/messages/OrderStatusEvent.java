package app.messages;

/** What the server says about taking an offer: ordinals 1-3 are the failures the screen shows. */
public final class OrderStatusEvent {
    public enum Status {
        OK,
        UPDATE_FAILED,
        NO_CREDIT,
        SWITCHING_SUBSCRIPTION
    }

    public final Status status;

    public OrderStatusEvent(Status status) {
        this.status = status;
    }
}
