package app.events;

/** What the user did on a ScreenController screen; SubscriptionBuilder pairs it with its value. */
public enum SearchEvent {
    EXIT,
    CHANGE_SEARCH_TYPE,
    SET_PHONE_FROM_CONTACTS,
    SEARCH,
    SELECT_RECIPIENT
}
