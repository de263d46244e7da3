package app.events;

/** What the user did on the finished order screen (type 6). */
public enum OrderEvent {
    CHANGE_RATING,
    SUBMIT_RATING,
    ACTION
}
