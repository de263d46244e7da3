package app.subscription;

import java.util.function.Supplier;

/** A label/value row of the subscription screen; both are read when shown. */
public final class SubscriptionRow {
    public final Supplier label;
    public final Supplier value;

    public SubscriptionRow(Supplier label, Supplier value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label.get() + ": " + value.get();
    }
}
