package sorting;

import java.util.Comparator;

import transactions.TransactionItem;

/** Kind 4: history rows with the same time, by their kind. */
public final class Formatter implements Comparator<Object> {
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((TransactionItem) a).kind.compareTo(((TransactionItem) b).kind);
    }
}
