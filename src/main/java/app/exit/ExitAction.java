package app.exit;

/**
 * How a screen is left.
 */
public enum ExitAction {
    EXIT,
    EXIT_FOREVERMORE,
    CHOOSE_RESTRICTION
}
