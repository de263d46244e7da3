package app.card;

import app.payment.Money;

public final class MoneyMath {

    private MoneyMath() {
    }

    /** The sum of two amounts, in the first one's currency. */
    public static Money add(Money a, Money b) {
        return new Money(a.amount + b.amount, a.currency);
    }
}
