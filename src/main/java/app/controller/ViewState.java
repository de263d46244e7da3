package app.controller;

/** Checks on what a screen shows. */
public final class ViewState {
    private ViewState() {
    }

    /** Whether the value is there to be shown. */
    public static boolean isAvailable(Object value) {
        return value != null;
    }
}
