package app.tracking;

import java.util.HashSet;
import java.util.Set;

/** The orders being followed; a failed follow drops the order. */
public final class OrderTracker {
    public final Set<Object> activeOrders = new HashSet<>();
}
