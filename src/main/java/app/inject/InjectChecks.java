/*
 * Fails fast with a NullPointerException when a provider method hands back null; any other value
 * returns normally.
 */
package app.inject;

/** Checks on what the graph provides. */
public final class InjectChecks {
    private InjectChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
