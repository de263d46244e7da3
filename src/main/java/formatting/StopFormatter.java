package formatting;

import app.common.CommonStrings;
import app.format.MoneyFormatter;
import app.payment.PaymentMethod;

import java.util.function.Function;

import stops.StopSummary;

/** The stop line of a trip and the labels of its payments. */
public final class StopFormatter {
    private StopFormatter() {
    }

    /** "N stops · estimate" (the estimate left out when there is none); null for a trip without stops. */
    public static String formatStops(StopSummary summary, Function time, CommonStrings strings, MoneyFormatter money) {
        if (summary.stopCount <= 0) {
            return null;
        }
        String stops = strings.getStopsCount(summary.stopCount);
        return summary.estimate == null ? stops : stops + " · " + money.format(summary.estimate);
    }

    /** The label of a payment's row: its method. */
    public static String paymentLabel(PaymentMethod method, CommonStrings strings) {
        return strings.getPaymentLabel(strings.getPaymentMethodName(method));
    }
}
