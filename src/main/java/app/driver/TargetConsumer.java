package app.driver;

import app.store.EntryStore;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

/**
 * Kinds 5 and 6 post a screen's new state to it. Kind 12: applies a cache update (Map.Entry of key and record) to an EntryStore's index; a null
 * record removes the key.
 */
public final class TargetConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public TargetConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 12:
                Map.Entry update = (Map.Entry) value;
                EntryStore store = (EntryStore) target;
                if (update.getValue() == null) {
                    store.index.remove(update.getKey());
                } else {
                    store.index.put(update.getKey(), update.getValue());
                }
                break;
            // Kinds 5 and 6: a screen's new state (config channels, combined status) posted for
            // its page.
            case 5:
            case 6:
                ((DriverScreen) target).post(null, value);
                break;
            default:
                throw new IllegalStateException("TargetConsumer kind " + kind);
        }
    }
}
