package app.mapping3;

/**
 * Plain holder in place of a library-internal holder type: b carries the repository holder that
 * ResultConsumer reads.
 */
public final class StoreRef {
    public final Object b;

    public StoreRef(Object b) {
        this.b = b;
    }
}
