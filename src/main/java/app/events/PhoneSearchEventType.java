package app.events;

/**
 * What the search-by-phone view reports; PhoneSearchPresenter.handleAction switches on the
 * ordinal, in this order.
 */
public enum PhoneSearchEventType {
    CLOSE,
    SEARCH_TYPE_CLICKED,
    SEARCH_TYPE_CHOSEN,
    INPUT_CLICKED,
    QUERY_CHANGED,
    CONTACTS_CLICKED,
    CONTACT_PICKED
}
