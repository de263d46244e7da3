package app.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Delivers incoming messages by message code to the handlers subscribed for that code, in
 * subscription order.
 */
public final class EventBus {
    public final HashMap<Integer, List<Function>> handlers = new HashMap<>();
    public final HashMap<Object, List<Consumer>> objectConsumers = new HashMap<>();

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

    /**
     * Registers consumer for messages about objects of type (e.g. their disposal).
     */
    public final synchronized void register(Object type, Consumer consumer) {
        objectConsumers.computeIfAbsent(type, t -> new ArrayList<>()).add(consumer);
    }

    /**
     * Hands a message about an object of type to its registered consumers; false when none.
     */
    public final boolean publishObject(Object type, Object message) throws Throwable {
        List<Consumer> list;
        synchronized (this) {
            List<Consumer> found = objectConsumers.get(type);
            if (found == null) {
                return false;
            }
            list = new ArrayList<>(found);
        }
        for (Consumer consumer : list) {
            consumer.accept(message);
        }
        return true;
    }

    /** Where the payment services submit payments (the app's server). */
    public api.PaymentApi api;
}
