package app.sorted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Items kept in the comparator's order (of their snapshots); moves tells of an item that moved
 * (old index, new index). indexOf is a binary search: a missing item gives -(insertion point + 1).
 */
public final class SortedItemList {
    public final ArrayList items = new ArrayList();
    public final Comparator comparator;
    public final PublishSubject moves = PublishSubject.create();

    public SortedItemList(Comparator comparator) {
        this.comparator = comparator;
    }

    public int indexOf(Object item) {
        Object key = item instanceof SortedItem ? ((SortedItem) item).current : item;
        ArrayList snapshots = new ArrayList();
        for (Object each : items) {
            snapshots.add(((SortedItem) each).current);
        }
        return Collections.binarySearch(snapshots, key, comparator);
    }
}
