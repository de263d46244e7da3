package app.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

/**
 * Delivers incoming messages by message code to the handlers subscribed for that code, in
 * subscription order.
 */
public final class EventBus {
    public final HashMap<Integer, List<Function>> handlers = new HashMap<>();

    public final synchronized void subscribe(int code, Function handler) {
        handlers.computeIfAbsent(code, c -> new ArrayList<>()).add(handler);
    }

    /**
     * Hands message to every handler of code; false when none is subscribed.
     */
    public final boolean publish(int code, Object message) {
        List<Function> list;
        synchronized (this) {
            List<Function> found = handlers.get(code);
            if (found == null) {
                return false;
            }
            list = new ArrayList<>(found);
        }
        for (Function handler : list) {
            handler.apply(message);
        }
        return true;
    }
}
