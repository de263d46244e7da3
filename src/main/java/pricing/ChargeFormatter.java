package pricing;

import app.context.AppContext;
import app.messages.ChargeInfo;

/** A trip's charge as text: the amount, then the distance and time it covers. */
public final class ChargeFormatter {
    private ChargeFormatter() {
    }

    public static String format(ChargeInfo charge, AppContext settings) {
        String amount = settings.moneyFormatter().format(charge.amount);
        String distance = settings.numberFormatter().formatDecimal(charge.distanceKm) + " km";
        String time = settings.durationFormatter(null).format(charge.durationMs, true);
        return amount + " \u00b7 " + distance + " \u00b7 " + time;
    }
}
