package costedit;

import app.payment.Currency;
import app.payment.Money;

/** The amount-editor screen's data: what is edited, its starting amount and its currency. */
public final class CostEdit {
    public final Object type;
    public final Money amount;
    public final Currency currency;

    public CostEdit(Object type, Money amount, Currency currency) {
        this.type = type;
        this.amount = amount;
        this.currency = currency;
    }
}
