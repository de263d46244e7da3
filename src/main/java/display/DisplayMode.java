package display;

/** When an indicator is shown. Only values() is read; no code names a constant. */
public enum DisplayMode {
}
