package app.state;

/** How the device sets its clock. */
public enum DisplayMode {
    AUTOMATIC,
    MANUAL
}
