package app.signal;

/**
 * A value-less event: the one INSTANCE only says that something happened.
 */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
