package app.domain;

/** What the recipient search looks for. */
public enum SearchType {
    BY_NAME,
    BY_PHONE
}
