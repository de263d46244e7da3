package app.settings;

/** How the image picker is asked for: the first time, or again. */
public enum ContactMode {
    FIRST_TIME,
    AGAIN
}
