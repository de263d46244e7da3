package chat;

import java.util.function.ToLongFunction;

import transactions.TransactionItem;

/** Kind 3: a history row's time, to sort by. */
public final class TimestampKey implements ToLongFunction<Object> {
    public final int kind;

    public TimestampKey(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object row) {
        return ((TransactionItem) row).timestamp;
    }
}
