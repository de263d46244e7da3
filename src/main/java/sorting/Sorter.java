/*
 * Returns a new ArrayList of the items in comparator order, and the input list is not changed.
 */
package sorting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A sorted copy of a list. */
public final class Sorter {
    private Sorter() {
    }

    public static List sorted(List items, Comparator comparator) {
        ArrayList copy = new ArrayList<>(items);
        // The sort is stable, so equal items keep their input order.
        copy.sort(comparator);
        return copy;
    }
}
