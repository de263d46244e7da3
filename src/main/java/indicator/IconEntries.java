/*
 * Exposes every DisplayMode constant as a Kotlin EnumEntries list, built once at class load.
 */
package indicator;

public abstract class IconEntries {
    public static final kotlin.enums.EnumEntries ICON_ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(display.DisplayMode.values());
}
