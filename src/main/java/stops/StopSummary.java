package stops;

import app.messages.OrderStage;
import app.payment.Money;

import java.util.List;

/** What the stop line of a trip tells: its stop count, payments, stage and estimated price. */
public final class StopSummary {
    public final int stopCount;
    public final List payments;
    public final OrderStage stage;
    public final Money estimate;

    public StopSummary(int stopCount, List payments, OrderStage stage, Money estimate) {
        this.stopCount = stopCount;
        this.payments = payments;
        this.stage = stage;
        this.estimate = estimate;
    }
}
