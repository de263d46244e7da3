package app.state;

import app.callbacks.PresenterCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Which news entries (by key) the driver has not seen yet. With a callback, seen keys are kept by
 * it (in preferences), so an entry seen once stays seen.
 */
public final class SeenItemsTracker {
    public final Collection<Object> pending = new LinkedList<>();
    public final Map<Object, Boolean> seen = new HashMap<>();
    /** Set when everything was marked seen at once; a new entry clears it. */
    public boolean allSeen;
    public final PresenterCallback callback;
    /** The screen the tracker runs for, and whether it runs (while that screen is attached). */
    public Object owner;
    public boolean running;

    public SeenItemsTracker(Collection<?> entries, PresenterCallback callback) {
        this.callback = callback;
        for (Object key : callback.load()) {
            seen.put(key, Boolean.TRUE);
        }
        update(entries);
    }

    public SeenItemsTracker(Object owner) {
        this.callback = null;
        this.owner = owner;
    }

    /** The connection's entries now: those not seen yet are pending. */
    public void update(Collection<?> entries) {
        pending.clear();
        if (entries == null) {
            return;
        }
        for (Object key : entries) {
            if (!seen.containsKey(key)) {
                pending.add(key);
            }
        }
    }

    public void add(Object key) {
        if (!seen.containsKey(key) && !pending.contains(key)) {
            pending.add(key);
        }
        allSeen = false;
    }

    public void markSeen(Object key) {
        pending.remove(key);
        seen.put(key, Boolean.TRUE);
        if (callback != null) {
            callback.accept(seen.keySet());
        }
    }

    /** Marks every pending entry seen at once. */
    public void markAllSeen() {
        for (Object key : pending) {
            seen.put(key, Boolean.TRUE);
        }
        pending.clear();
        allSeen = true;
        if (callback != null) {
            callback.accept(seen.keySet());
        }
    }

    public boolean isNew(Object key) {
        return !allSeen && pending.contains(key);
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
