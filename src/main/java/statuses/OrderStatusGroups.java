package statuses;

import app.messages.OrderStage;

import java.util.EnumSet;
import java.util.Set;

/** Order stages that decide which order the main screen treats as running. */
public final class OrderStatusGroups {
    /** Stages that need the driver's action first: a trip being handed on. */
    public static final Set<OrderStage> priorityStatuses = EnumSet.of(OrderStage.TRANSFERRING);
    /** Stages of a trip under way, from its assignment. */
    public static final Set<OrderStage> tripStatuses = EnumSet.of(OrderStage.ASSIGNED, OrderStage.ARRIVED, OrderStage.ARRIVED_EARLY,
            OrderStage.ARRIVED_LATE, OrderStage.STARTED, OrderStage.STARTED_AFTER_WAITING, OrderStage.TRANSFERRING);

    private OrderStatusGroups() {
    }
}
