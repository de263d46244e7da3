package entries;

/** The display item of one stored entry. */
public final class EntryItem {
    public final Entry entry;

    public EntryItem(Entry entry) {
        this.entry = entry;
    }
}
