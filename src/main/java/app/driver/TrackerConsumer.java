package app.driver;

import app.state.SeenItemsTracker;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Feeds a SeenItemsTracker: kind 0 marks the entry key seen, kind 1 adds a new entry key.
 */
public final class TrackerConsumer implements Consumer<Object> {
    public final SeenItemsTracker tracker;
    public final int kind;

    public TrackerConsumer(SeenItemsTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void accept(Object key) {
        if (kind == 0) {
            tracker.markSeen(key);
        } else {
            tracker.add(key);
        }
    }
}
