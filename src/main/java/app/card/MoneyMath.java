package app.card;

import app.payment.Money;

public final class MoneyMath {
    /** Decimal places of the minor unit the amounts are kept in. */
    public static final int scale = 2;

    private MoneyMath() {
    }

    /** The sum of two amounts, in the first one's currency; a missing (null) amount adds nothing. */
    public static Money add(Money a, Money b) {
        if (a == null) return b;
        if (b == null) return a;
        return new Money(a.amount + b.amount, a.currency);
    }

    /** The first amount less the second, in the first one's currency; a missing second takes nothing. */
    public static Money subtract(Money a, Money b) {
        if (a == null || b == null) return a;
        return new Money(a.amount - b.amount, a.currency);
    }
}
