package app.bonus;

import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.subscriptions.TierBonus;

/** A tier bonus as text: the amount, and the trips it needs when it has a count. */
public final class BonusFormatter {
    private BonusFormatter() {
    }

    public static String format(TierBonus bonus, MoneyFormatter money, NumberFormatter numbers) {
        String amount = money.format(bonus.amount);
        return bonus.trips > 0 ? amount + " / " + numbers.formatCount(bonus.trips) : amount;
    }
}
