package app.exit;

/**
 * The way a screen was left, with what it hands back (or null).
 */
public final class ExitResult {
    public final ExitAction action;
    public final Object payload;

    public ExitResult(ExitAction action, Object payload) {
        this.action = action;
        this.payload = payload;
    }
}
