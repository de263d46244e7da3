package booking;

/** How an offer is booked: for later (pre-booking) or for now. */
public enum BookingType {
    PRE_BOOKING,
    INSTANT_BOOKING
}
