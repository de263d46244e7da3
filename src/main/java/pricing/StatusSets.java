package pricing;

import app.messages.OrderStage;

import java.util.EnumSet;
import java.util.Set;

/** Order stages by outcome, as the history rows tell them apart. */
public final class StatusSets {
    private StatusSets() {
    }

    /** The order did not take place: every cancellation. */
    public static final Set<OrderStage> UNSUCCESSFUL = EnumSet.of(OrderStage.CANCELLED_NO_PASSENGER,
            OrderStage.CANCELLED_NO_PASSENGER_CONFIRMED, OrderStage.CANCELLED_BY_DRIVER,
            OrderStage.CANCELLED_DRIVER_OFFLINE, OrderStage.CANCELLED_DRIVER_OFFLINE_TIMEOUT,
            OrderStage.CANCELLED_BY_DISPATCHER, OrderStage.CANCELLED_SEARCH_EXCEEDED,
            OrderStage.CANCELLED_SEARCH_EXCEEDED_PREBOOKED, OrderStage.CANCELLED_DECIDED_NOT_TO_GO,
            OrderStage.CANCELLED_NO_TAXI);

    /** Cancellations the passenger pays for: the driver came and the passenger did not. */
    public static final Set<OrderStage> CHARGEABLE = EnumSet.of(OrderStage.CANCELLED_NO_PASSENGER,
            OrderStage.CANCELLED_NO_PASSENGER_CONFIRMED, OrderStage.CANCELLED_DECIDED_NOT_TO_GO);
}
