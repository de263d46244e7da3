package events;

/** User actions on the trip history screen. */
public enum TripHistoryAction {
    EXIT,
    SELECT_TRIP,
    SHOW_MORE
}
