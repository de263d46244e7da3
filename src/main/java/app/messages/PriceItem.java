package app.messages;

import app.payment.Money;

/** The price of one fare part, and the campaign applied to it if any. */
public class PriceItem {

    public boolean campaignApplied;

    public Money price;

    public FareEntry fareEntry;
}
