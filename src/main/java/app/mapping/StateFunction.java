/*
 * Filters a config map down to the entries whose values are RolloutAssignmentEntry, keyed as in
 * the config.
 */
package app.mapping;

import app.payment.RolloutAssignmentEntry;
import app.state.AppState;

import io.reactivex.rxjava3.functions.Function;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kind 15: of a config (key to value), the values that are rollout assignment entries, by key.
 */
public final class StateFunction implements Function<Object, Object> {
    public final AppState state;
    public final int kind;

    public StateFunction(AppState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object apply(Object config) {
        switch (kind) {
            case 15:
                // A LinkedHashMap keeps the config's order; for example {a: entry, b: 5} becomes
                // {a: entry}, and an empty config gives an empty map.
                Map<Object, Object> entries = new LinkedHashMap<>();
                for (Map.Entry<?, ?> value : ((Map<?, ?>) config).entrySet()) {
                    if (value.getValue() instanceof RolloutAssignmentEntry) {
                        entries.put(value.getKey(), value.getValue());
                    }
                }
                return entries;
            default:
                // Any kind other than 15 fails when apply is called, not when the function is
                // built.
                throw new IllegalStateException("StateFunction kind " + kind);
        }
    }
}
