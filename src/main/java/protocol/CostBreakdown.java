package protocol;

import app.payment.Money;

/** The parts of an order's cost. */
public final class CostBreakdown {
    public Money baseCost;
    public Money extraCost;
    public Money surcharge;
    public Money discount;
    public Money tips;
    public Money waitingCost;
    public Money total;
    /** Trip duration in seconds and distance in metres, when known. */
    public Long duration;
    public Long distance;
}
