package snapshot;

/** A value as it was when taken. */
public final class Snapshot {
    public final Object value;

    public Snapshot(Object value) {
        this.value = value;
    }
}
