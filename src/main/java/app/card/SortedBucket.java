package app.card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** Items kept in the order of a comparator. */
public class SortedBucket {
    public final Comparator comparator;
    public final ArrayList items = new ArrayList<>();

    public SortedBucket(Comparator comparator) {
        this.comparator = comparator;
    }

    /** Adds the item at its sorted place. */
    public void add(Object item) {
        int index = Collections.binarySearch(items, item, comparator);
        items.add(index < 0 ? -index - 1 : index, item);
    }
}
