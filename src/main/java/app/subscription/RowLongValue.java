package app.subscription;

import app.coordinator.BaseCoordinator;

import java.util.function.Supplier;

/** A subscription row's value from a number: 0 a start date (ms), 1 a count of days. */
public final class RowLongValue implements Supplier<Object> {
    public final BaseCoordinator owner;
    public final long value;
    public final int kind;

    public RowLongValue(BaseCoordinator owner, long value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return owner.appContext.dateFormats().startDateFormat.format(value);
        }
        return owner.strings().daysValue(owner.appContext.numberFormatter().formatLong(value));
    }
}
