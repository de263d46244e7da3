package app.rx;

/** A bare signal on a stream: something happened, with nothing to carry. */
public enum Trigger {
    INSTANCE
}
