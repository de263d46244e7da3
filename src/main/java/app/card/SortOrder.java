package app.card;

import java.util.Comparator;

/** How a ledger is sorted. */
public final class SortOrder {
    public final Comparator comparator;

    public SortOrder(Comparator comparator) {
        this.comparator = comparator;
    }
}
