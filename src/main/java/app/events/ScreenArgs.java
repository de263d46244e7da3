package app.events;

/**
 * What a screen is opened with: the entry to select first, if any.
 */
public class ScreenArgs {
    public final Object selection;

    public ScreenArgs(Object selection) {
        this.selection = selection;
    }
}
