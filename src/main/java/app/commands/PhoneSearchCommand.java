package app.commands;

/**
 * What the search-by-phone presenter asks its view to do.
 */
public enum PhoneSearchCommand {
    SET_SEARCH_TYPE,
    REQUEST_INPUT_FOCUS,
    REQUEST_SEARCH_TYPE,
    REQUEST_PHONE_FROM_CONTACTS,
    /** Payload: the list of Contact found for the query. */
    SHOW_RESULTS,
    /** Payload: the contact chosen from the found ones. */
    SHOW_CONTACT
}
