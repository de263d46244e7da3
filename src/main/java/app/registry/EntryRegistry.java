package app.registry;

import java.util.HashMap;

/**
 * Entries by key, and the publisher of their changes.
 */
public final class EntryRegistry {
    public final HashMap entries = new HashMap();
    public final EntryPublisher publisher = new EntryPublisher();
}
