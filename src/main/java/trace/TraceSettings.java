package trace;

/** How startup work is traced. */
public final class TraceSettings {
    public static volatile int mode;

    private TraceSettings() {
    }
}
