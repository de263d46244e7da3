package formatting;

import java.util.Locale;

import app.payment.Money;

/** Money as text: the amount in minor units shown with two decimals, then the currency. */
public class MoneyFormatter {
    public String format(Money money) {
        if (money == null || money.amount == null) {
            return null;
        }
        String amount = String.format(Locale.US, "%.2f", money.amount / 100.0);
        return money.currency == null ? amount : amount + " " + money.currency;
    }
}
