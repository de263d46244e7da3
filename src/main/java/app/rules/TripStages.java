package app.rules;

import app.messages.OrderStage;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import static app.messages.OrderStage.*;

/**
 * Groups of order stages the trip rules go by: the progress a trip shows, the stages before the
 * ride (active: sharing needs the passenger's consent), the ride itself (shared), the cancelled
 * stages whose fare, discount or fee the driver is told, and the stages that close an order.
 */
public final class TripStages {
    public static final List<OrderStage> progress = Arrays.asList(ASSIGNED, ARRIVED, STARTED, FINISHED);

    public static final Set<OrderStage> activeStages = EnumSet.of(ASSIGNED, ARRIVED, ARRIVED_EARLY, ARRIVED_LATE);

    public static final Set<OrderStage> sharedStages = EnumSet.of(STARTED, STARTED_AFTER_WAITING, TRANSFERRING);

    public static final Set<OrderStage> fareStages = EnumSet.of(CANCELLED_NO_PASSENGER, CANCELLED_BY_DRIVER, CANCELLED_BY_DISPATCHER,
            CANCELLED_DECIDED_NOT_TO_GO, CANCELLED_NO_TAXI);

    public static final Set<OrderStage> closedStages = EnumSet.of(CANCELLED_NO_PASSENGER, CANCELLED_NO_PASSENGER_CONFIRMED,
            CANCELLED_BY_DRIVER, CANCELLED_DRIVER_OFFLINE, CANCELLED_DRIVER_OFFLINE_TIMEOUT, CANCELLED_BY_DISPATCHER,
            CANCELLED_SEARCH_EXCEEDED, CANCELLED_SEARCH_EXCEEDED_PREBOOKED, CANCELLED_DECIDED_NOT_TO_GO, CANCELLED_NO_TAXI,
            FINISHED, PAID);

    private TripStages() {
    }

    /** The stage's place in the progress, or null for a stage the progress does not show. */
    public static Integer stageIndexOf(OrderStage stage) {
        int index = progress.indexOf(stage);
        return index < 0 ? null : Integer.valueOf(index);
    }
}
