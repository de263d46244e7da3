package app.events;

/**
 * The CompanyAction constants the canned dialog events (ActionSupplier) name.
 */
public enum CompanyAction {
    NO_COMPANIES_CONFIRM
}
