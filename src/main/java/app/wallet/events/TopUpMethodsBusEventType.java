package app.wallet.events;

/**
 * What the top-up method picker's view reports; TopUpPresenter switches on the ordinal.
 */
public enum TopUpMethodsBusEventType {
    CLOSE,
    METHOD_SELECTED
}
