package functions;

import java.util.Comparator;

import org.json.JSONObject;

/** Kind 4 orders crash reports newest first by their "timestamp". */
public final class CounterFn implements Comparator {
    public final int kind;

    public CounterFn(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (kind == 23) {
            // Kind 23: the lower money amount first.
            return Long.compare(((app.payment.Money) first).amount, ((app.payment.Money) second).amount);
        }
        return Long.compare(((JSONObject) second).optLong("timestamp"), ((JSONObject) first).optLong("timestamp"));
    }
}
