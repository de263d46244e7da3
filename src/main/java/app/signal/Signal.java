package app.signal;

/**
 * A value-less event: the one INSTANCE only says that something happened. As a list signal's item
 * it stands for "no items".
 */
public final class Signal extends items.ListItem {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
