package app.stages;

import app.messages.OrderStage;

import java.util.EnumSet;
import java.util.Set;

/** Stage groups of the trip overlays: TRACKED_STAGES are those in which the driver heads for a stop. */
public final class StageSets {
    public static final Set<OrderStage> TRACKED_STAGES = EnumSet.of(OrderStage.ASSIGNED, OrderStage.STARTED,
            OrderStage.STARTED_AFTER_WAITING, OrderStage.TRANSFERRING);

    private StageSets() {
    }
}
