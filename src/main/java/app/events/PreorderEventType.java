package app.events;

/** What the preorders screen reports; PreorderPresenter.handleAction switches on the ordinal. */
public enum PreorderEventType {
    CLOSE,
    SWITCH_PREORDERS_WHEN_OFFLINE,
    SELECT_KIND,
    OPEN_JOB,
    OFFER_SHOWN,
    OFFER_GONE,
    OPEN_HISTORY,
    ADD_TO_CALENDAR
}
