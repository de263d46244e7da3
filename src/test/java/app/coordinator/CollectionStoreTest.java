/*
 * Feeds config maps through AppState.configState into CollectionStore. It checks that
 * RolloutAssignmentEntry values are kept in the registry under their keys, while other values such
 * as a String are dropped. It also checks that observeAll publishes the registry when it changes
 * and that a SignalBus signal empties it. A config whose kept entries match the current ones is
 * not published again.
 */
package app.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.bus.SignalBus;
import app.events.StateHolder;
import app.payment.RolloutAssignmentEntry;
import app.registry.EntryRegistry;
import app.signal.Signal;
import app.state.AppState;
import app.state.StateComponent;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CollectionStoreTest {
    private final AppState state = new AppState();
    private final SignalBus bus = new SignalBus();
    private final CollectionStore store =
            new CollectionStore(new StateHolder(new StateComponent(state)), new EntryRegistry(), bus);

    @Test
    public void configEntriesFillTheRegistryAndASignalEmptiesIt() {
        RolloutAssignmentEntry entry = new RolloutAssignmentEntry();
        // Subscribed before any config. The three values are the snapshot given on subscribe, the
        // filled registry and the registry emptied by the signal.
        TestObserver<Object> all = store.observeAll().test();
        Map<String, Object> config = new HashMap<>();
        config.put("rollout", entry);
        config.put("timeout", "30");

        state.configState.onNext(config);
        assertEquals(entry, store.findByKey("rollout"));
        assertNull(store.findByKey("timeout"));
        assertEquals(1, store.values().size());

        bus.post(Signal.INSTANCE);
        assertTrue(store.values().isEmpty());
        all.assertValueCount(3);
    }

    @Test
    public void aConfigWithTheSameEntriesIsNotPublishedAgain() {
        RolloutAssignmentEntry entry = new RolloutAssignmentEntry();
        Map<String, Object> config = new HashMap<>();
        config.put("rollout", entry);
        state.configState.onNext(config);
        // Subscribing after the first config yields one value at once. The changed map only adds a
        // String, which is not kept, so the count stays 1.
        TestObserver<Object> all = store.observeAll().test();

        Map<String, Object> changed = new HashMap<>(config);
        changed.put("timeout", "60");
        state.configState.onNext(changed);

        all.assertValueCount(1);
    }
}
