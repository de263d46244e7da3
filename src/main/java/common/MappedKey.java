package common;

/** A stop's place as a key rows are sorted by. */
public final class MappedKey {
    private final String key;

    public MappedKey(String key) {
        this.key = key;
    }

    public String sortKey() {
        return key;
    }
}
