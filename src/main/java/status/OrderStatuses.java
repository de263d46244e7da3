package status;

import app.messages.OrderStage;

import java.util.EnumSet;
import java.util.Set;

/** Order stages by what is done with them. */
public final class OrderStatuses {
    private OrderStatuses() {
    }

    /** Stages in which the order's place is followed: the driver is on the way or on the trip. */
    public static final Set<OrderStage> trackedStatuses = EnumSet.of(OrderStage.ASSIGNED, OrderStage.ARRIVED,
            OrderStage.ARRIVED_EARLY, OrderStage.ARRIVED_LATE, OrderStage.STARTED, OrderStage.STARTED_AFTER_WAITING,
            OrderStage.TRANSFERRING);
}
