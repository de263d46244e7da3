/*
 * Holds fixed groups of order stages for membership checks. The groups overlap: ASSIGNED is both
 * pending and active, and SEARCH_BY_DISPATCHER is both pending and future, so one stage can be
 * counted in more than one group.
 */
package orders;

import java.util.EnumSet;
import java.util.Set;

import app.messages.OrderStage;

/** Groups of order stages the main screen counts by. */
public final class OrderStates {
    public static final Set<OrderStage> pendingStates = EnumSet.of(OrderStage.SEARCH, OrderStage.SEARCH_NEARBY, OrderStage.SEARCH_WIDER, OrderStage.SEARCH_BY_DISPATCHER, OrderStage.SEARCH_REPEATED, OrderStage.ASSIGNED);
    public static final Set<OrderStage> activeStates = EnumSet.of(OrderStage.ASSIGNED, OrderStage.ARRIVED, OrderStage.ARRIVED_EARLY, OrderStage.ARRIVED_LATE, OrderStage.STARTED, OrderStage.STARTED_AFTER_WAITING, OrderStage.TRANSFERRING);
    public static final Set<OrderStage> futureStates = EnumSet.of(OrderStage.SEARCH_BY_DISPATCHER);
    /**
     * Every stage here is a finished, paid or cancelled stage; none of them is in the other three
     * groups.
     */
    public static final Set<OrderStage> closedStates = EnumSet.of(OrderStage.FINISHED, OrderStage.PAID, OrderStage.CANCELLED_BY_DISPATCHER,
            OrderStage.CANCELLED_DECIDED_NOT_TO_GO, OrderStage.CANCELLED_NO_TAXI, OrderStage.CANCELLED_BY_DRIVER,
            OrderStage.CANCELLED_NO_PASSENGER);

    /**
     * The private constructor means no instance is made; only the static sets are used.
     */
    private OrderStates() {
    }
}
