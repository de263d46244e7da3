package subscriber;

/** Subscriber used when none is given. The kind picks the variant. */
public final class DefaultSubscriber {
    public final int kind;

    public DefaultSubscriber(int kind) {
        this.kind = kind;
    }
}
