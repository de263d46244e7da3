package app.format;

import app.payment.Money;
import app.util.Amounts;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Money for display: the amount in its currency's digits and the currency. */
public final class MoneyFormatter {
    /** The amount in units and the currency, e.g. "12.50 USD"; null money gives null. */
    public String format(Money money) {
        if (money == null || money.amount == null) {
            return null;
        }
        if (money.formattedName != null) {
            return money.formattedName;
        }
        int digits = CurrencyDigits.of(money.currency);
        String amount = NumberFormatter.DEFAULT.formatAmount(money.amount / (double) Amounts.SCALE, digits, digits);
        return money.currency == null ? amount : amount + " " + money.currency.name();
    }

    /** The amount alone as plain digits for an input, e.g. 1250 gives "12.50". */
    public static String toPlain(Money money) {
        if (money == null || money.amount == null) {
            return null;
        }
        return BigDecimal.valueOf(money.amount).movePointLeft(2).setScale(CurrencyDigits.of(money.currency), RoundingMode.HALF_UP).toPlainString();
    }
}
