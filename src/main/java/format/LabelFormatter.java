package format;

import app.payment.Money;

/** A fare as its label: amount and currency. */
public final class LabelFormatter {
    public String format(Money money) {
        return money == null ? null : money.toString();
    }
}
