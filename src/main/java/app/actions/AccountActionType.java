package app.actions;

/**
 * What the accounts flow asks of its screen.
 */
public enum AccountActionType {
    SET_ACCOUNTS
}
