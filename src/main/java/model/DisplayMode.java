package model;

/** When an offer's fare is shown as a booking's: always, or never. */
public enum DisplayMode {
    ALWAYS,
    NEVER
}
