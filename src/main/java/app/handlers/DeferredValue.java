package app.handlers;

import app.coordinator.BaseCoordinator;

import java.util.function.Supplier;

/** A row value read when shown: kind 10 is a count of hours. */
public final class DeferredValue implements Supplier<Object> {
    public final int kind;
    public final BaseCoordinator owner;
    public final Object value;

    public DeferredValue(int kind, BaseCoordinator owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object get() {
        return owner.strings().hoursValue(owner.appContext.numberFormatter().formatInteger((Integer) value));
    }
}
