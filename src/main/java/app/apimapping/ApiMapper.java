/*
 * Converts server money and envelope currencies into the app's types by matching enum constant
 * names, keeping null currencies as null.
 */
package app.apimapping;

import api.messages.ApiMoney;
import app.api.MessageEnvelope;
import app.payment.Currency;
import app.payment.Money;

/** Server money and currencies as the app's. */
public final class ApiMapper {
    private ApiMapper() {
    }

    public static Money toMoney(ApiMoney money) {
        // Currency.valueOf throws IllegalArgumentException when the server's currency name has no
        // app constant spelled the same.
        Money out = new Money(money.amount, money.currency == null ? null : Currency.valueOf(money.currency.name()));
        out.formattedName = money.formattedName;
        return out;
    }

    public static Currency toCurrency(MessageEnvelope envelope) {
        return envelope == null || envelope.currency == null ? null : Currency.valueOf(envelope.currency.name());
    }
}
