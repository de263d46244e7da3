package thread;

/** A stored conversation item; info holds its ChatInfo. */
public final class ThreadEntry {
    public final Object info;

    public ThreadEntry(Object info) {
        this.info = info;
    }
}
