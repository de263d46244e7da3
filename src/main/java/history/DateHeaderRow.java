/*
 * A list row for one day heading, identified only by its day timestamp. Two such rows count as the
 * same item, and as the same content, exactly when their day values are equal.
 */
package history;

import list.ListRow;

public final class DateHeaderRow implements ListRow {
    public final long dayMillis;

    public DateHeaderRow(long dayMillis) {
        this.dayMillis = dayMillis;
    }

    @Override
    public Object type() {
        return RowType.HEADER;
    }

    @Override
    public boolean isSameItem(ListRow other) {
        return other instanceof DateHeaderRow
                && dayMillis == ((DateHeaderRow) other).dayMillis;
    }

    @Override
    public boolean isSameContent(ListRow other) {
        return other instanceof DateHeaderRow
                && dayMillis == ((DateHeaderRow) other).dayMillis;
    }
}
