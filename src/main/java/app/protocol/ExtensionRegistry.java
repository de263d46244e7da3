package app.protocol;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Maps a message type id (the value a message writes in field 1) to a factory of empty messages
 * of that type, so a reader can build the right class for a nested group. Filled from the slot
 * factories (MessageFactory, MessageFactory2, ModelFactory, ...): each slot's message tells its
 * own id. Messages of every form share it.
 */
public class ExtensionRegistry implements protocol.ExtensionRegistry, api.proto.ExtensionRegistry,
        app.proto.ExtensionRegistry, app.proto.TypeRegistry, app.messages.wire.ExtensionRegistry,
        codec.ExtensionRegistry, messaging.ExtensionRegistry {
    /** The number of factory slots this registry was made for; 0 when built empty. */
    public final int factoryCode;
    private final Map<Integer, Supplier<Object>> factories = new HashMap<>();

    public ExtensionRegistry() {
        this(0);
    }

    public ExtensionRegistry(int factoryCode) {
        this.factoryCode = factoryCode;
    }

    /** Registers a factory under the id of the message it makes; an id of 0 (unknown) is skipped. */
    public ExtensionRegistry register(Supplier<Object> factory) {
        int id = app.proto.MessageHelper.idOf(factory.get());
        if (id != 0) {
            factories.put(id, factory);
        }
        return this;
    }

    /** A new empty message for the type id, or null when the id is not registered. */
    public Object create(int id) {
        Supplier<Object> factory = factories.get(id);
        return factory == null ? null : factory.get();
    }

    public boolean contains(int id) {
        return factories.containsKey(id);
    }
}
