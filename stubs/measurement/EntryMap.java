// Stand-in for a renamed measurement internal: entries by key, and the keys that were set.
package measurement;

import java.util.HashMap;

public class EntryMap {
    public final HashMap a = new HashMap();
    public final HashMap entries = new HashMap();

    public EntryMap copy() {
        EntryMap copy = new EntryMap();
        copy.a.putAll(a);
        copy.entries.putAll(entries);
        return copy;
    }

    public void set(String key, Object entry) {
        entries.put(key, entry);
    }
}
