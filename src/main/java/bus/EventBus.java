/*
 * Maps each integer code to a list of handlers. register appends a handler to its code's list, and
 * publish passes the message to each handler in that list.
 */
package bus;

import app.metrics.StatsSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

/**
 * Delivers each published message to the handlers registered for its code, in registration order.
 */
public class EventBus implements StatsSource, hosting.HostContext {
    private final HashMap<Integer, List<Function>> handlers = new HashMap<>();

    public void register(int code, Function handler) {
        handlers.computeIfAbsent(code, key -> new ArrayList<>()).add(handler);
    }

    public void publish(int code, Object message) {
        List<Function> registered = handlers.get(code);
        // A code with no handlers drops the message. A handler registered twice is kept twice and
        // runs twice. Handler return values are discarded.
        if (registered != null) {
            for (Function handler : registered) {
                handler.apply(message);
            }
        }
    }
}
