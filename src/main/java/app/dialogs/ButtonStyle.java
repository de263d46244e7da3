package app.dialogs;

/**
 * How a dialog button looks.
 */
public enum ButtonStyle {
    PRIMARY,
    SECONDARY
}
