/*
 * Holds history entries in one list, which clear empties in place.
 */
package history;

import java.util.ArrayList;
import java.util.List;

/** Kept history entries. */
public final class HistoryStore {
    public final List entries = new ArrayList<>();

    public final void clear() {
        entries.clear();
    }
}
