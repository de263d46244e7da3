package app.messages;

import app.payment.Money;

/** An amount charged. */
public class Charge {
    public Money amount;
}
