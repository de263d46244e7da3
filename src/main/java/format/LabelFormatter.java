package format;

import app.format.MoneyFormatter;
import app.payment.Money;

/** A fare as its label: the amount and currency as the wallet formats them ("189.50 ZAR"). */
public final class LabelFormatter {
    public String format(Money money) {
        return new MoneyFormatter().format(money);
    }
}
