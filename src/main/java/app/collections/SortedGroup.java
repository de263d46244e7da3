package app.collections;

import java.util.Comparator;
import java.util.TreeSet;

/** Items kept in the order of the group's comparator. */
public final class SortedGroup extends TreeSet {
    public SortedGroup(Comparator comparator) {
        super(comparator);
    }
}
