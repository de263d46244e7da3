package indicator;

public abstract class StateEntries {
    /**
     * Built once, at class load, from the full DisplayMode.values() array.
     */
    public static final enums.EntryList MODE_ENTRIES = t3.c_2.m(display.DisplayMode.values());
}
