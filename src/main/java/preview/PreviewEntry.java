package preview;

/** A stored conversation item; info holds its ChatInfo. */
public final class PreviewEntry {
    public final Object info;

    public PreviewEntry(Object info) {
        this.info = info;
    }
}
