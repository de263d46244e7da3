package display;

/** When an indicator is shown. Only values() is read; the first commit names no constants. */
public enum DisplayMode {
}
