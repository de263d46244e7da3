package indicator;

public abstract class IconEntries {
    /**
     * Built from the same DisplayMode values as StateEntries.MODE_ENTRIES.
     */
    public static final enums.EntryList ICON_ENTRIES = t3.c_2.m(display.DisplayMode.values());
}
