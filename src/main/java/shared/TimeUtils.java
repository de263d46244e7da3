package shared;

import api.messages.ApiMoney;

import app.payment.Money;

/** Conversions for the server's messages. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Money as the server's message (same amount; the currency by its code). */
    public static ApiMoney toApiMoney(Money money) {
        ApiMoney apiMoney = new ApiMoney();
        apiMoney.amount = money.amount;
        apiMoney.currency = money.currency;
        return apiMoney;
    }
}
