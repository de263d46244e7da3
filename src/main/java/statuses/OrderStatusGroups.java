package statuses;

import app.messages.OrderStage;

import java.util.EnumSet;
import java.util.Set;

/** Order stages that decide which order the main screen treats as running. */
public final class OrderStatusGroups {
    /** Stages that need the driver's action first. */
    public static final Set<OrderStage> priorityStatuses = EnumSet.of(OrderStage.ASSIGNED);
    /** Stages of a trip under way. */
    public static final Set<OrderStage> tripStatuses = EnumSet.of(OrderStage.ARRIVED, OrderStage.ARRIVED_EARLY,
            OrderStage.ARRIVED_LATE, OrderStage.STARTED, OrderStage.STARTED_AFTER_WAITING, OrderStage.TRANSFERRING);

    private OrderStatusGroups() {
    }
}
