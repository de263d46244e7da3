package app.consumers;

import app.registry.EntryRegistry;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * Kind 26: a list of (key, entry) pairs replaces the registry's entries, and the change is
 * published; an empty list empties the registry.
 */
public final class RegistryConsumer implements Consumer<Object> {
    public final EntryRegistry registry;
    public final int kind;

    public RegistryConsumer(EntryRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 26:
                registry.entries.clear();
                for (Object pair : (List) value) {
                    registry.entries.put(((Map.Entry) pair).getKey(), ((Map.Entry) pair).getValue());
                }
                registry.publisher.publish(registry.entries.values());
                break;
            default:
                throw new IllegalStateException("RegistryConsumer kind " + kind);
        }
    }
}
