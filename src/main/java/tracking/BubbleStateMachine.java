package tracking;

import booking.BookingType;

/** The bubble's countdown state: started with its booking type, or reset (null). */
public final class BubbleStateMachine {
    public BookingType running;

    public void start(BookingType type) {
        this.running = type;
    }

    public void reset() {
        this.running = null;
    }
}
