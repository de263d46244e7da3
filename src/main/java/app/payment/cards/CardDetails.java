package app.payment.cards;

import api.messages.ApiMoney;

/** A payment account's details: its account id and the least amount it tops up. */
public class CardDetails {
    public final String accountId;
    public final ApiMoney minAmount;

    public CardDetails(String accountId, ApiMoney minAmount) {
        this.accountId = accountId;
        this.minAmount = minAmount;
    }
}
