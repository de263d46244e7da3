package app.screenevents;

/**
 * User inputs of the accounts screen.
 */
public enum AccountEvent {
    LOGOUT_ACCOUNT,
    SELECT_ACCOUNT
}
