package app.messages;

import app.payment.Money;

/** A campaign's amount applied to one fare part. */
public class FareEntry {

    public Money amount;
}
