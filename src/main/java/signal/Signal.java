package signal;

/** A signal that carries no value. */
public final class Signal {
    public static final Signal INSTANCE = new Signal();
}
