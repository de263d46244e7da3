package app.messages;

import app.payment.Money;

/** One stage an order went through: when (server time, ms), its number, and the fare then. */
public class StageEvent {
    public OrderStage stage;
    public long time;
    public int stageNumber;
    public Money fare;
    public Money discount;
}
