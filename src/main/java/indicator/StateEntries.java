/*
 * Holds an EnumEntries view over all DisplayMode constants, created once at class initialization.
 */
package indicator;

public abstract class StateEntries {
    public static final kotlin.enums.EnumEntries MODE_ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(display.DisplayMode.values());
}
