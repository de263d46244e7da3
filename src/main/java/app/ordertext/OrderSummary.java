/*
 * Builds a summary of up to three lines: route, then finishing time, then formatted total, each
 * later line only when present.
 */
package app.ordertext;

import app.common.CommonStrings;
import app.format.MoneyFormatter;
import app.orders.OrderDetails;

import java.util.function.Function;

/** The one-text summary of a finished order: route, finishing time and total. */
public final class OrderSummary {
    private OrderSummary() {
    }

    public static String format(OrderDetails details, Function<Object, String> time, CommonStrings common, MoneyFormatter money) {
        StringBuilder out = new StringBuilder();
        // A null origin prints as empty, not as null.
        out.append(details.from == null ? "" : details.from);
        if (details.to != null) {
            out.append(" \u2192 ").append(details.to);
        }
        if (details.finishedAt != null) {
            out.append("\n").append(time.apply(details.finishedAt));
        }
        String total = money.format(details.total);
        // Example: from A, to B, no time, total formatted as 5 gives A → B and then 5 on a second
        // line.
        if (total != null) {
            out.append("\n").append(total);
        }
        return out.toString();
    }
}
