package listing;

/** A stored conversation item; info holds its ChatInfo. */
public final class ListingEntry {
    public final Object info;

    public ListingEntry(Object info) {
        this.info = info;
    }
}
