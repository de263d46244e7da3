package ui;

/** Dialog button styles. */
public enum ButtonStyle {
    PRIMARY,
    SECONDARY
}
