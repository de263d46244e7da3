/*
 * Checks Coordinator. Pairs on ItemEvents.added are stored in ItemStore by key, keys on removed
 * are deleted from it, and a SignalBus signal clears the coordinator's own itemsById and
 * itemsByKey maps. Each stream is handled on its own, so a value of the wrong type ends only the
 * stream that carried it, and the error goes to RxJavaPlugins' handler.
 */
package app.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bus.SignalBus;
import app.events.ItemEvents;
import app.signal.Signal;
import app.store.ItemStore;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class CoordinatorTest {
    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void itemsAreStoredAndRemovedAndSignalsClearTheMaps() {
        ItemStore store = new ItemStore();
        ItemEvents events = new ItemEvents();
        SignalBus bus = new SignalBus();
        Coordinator coordinator = new Coordinator(store, events, bus);
        // Seeded directly so the signal has something to clear; the store's items are not cleared
        // by it, as the final size of 1 shows.
        coordinator.itemsById.put(1, "a");
        coordinator.itemsByKey.put("k", "a");

        // Raw SimpleImmutableEntry pairs carry key and item; adding j and then removing it leaves
        // only k.
        events.added.onNext(new AbstractMap.SimpleImmutableEntry("k", "item"));
        events.added.onNext(new AbstractMap.SimpleImmutableEntry("j", "other"));
        events.removed.onNext("j");
        bus.post(Signal.INSTANCE);

        assertEquals(1, store.items.size());
        assertEquals("item", store.items.get("k"));
        assertTrue(coordinator.itemsById.isEmpty());
        assertTrue(coordinator.itemsByKey.isEmpty());
    }

    @Test
    public void aValueOfTheWrongTypeEndsThatStreamOnly() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        ItemStore store = new ItemStore();
        ItemEvents events = new ItemEvents();
        new Coordinator(store, events, new SignalBus());

        // A String on added fails the cast to an entry, and the error may arrive wrapped, so both
        // the error and its cause are checked. The added stream then has no observers, so the
        // valid pair that follows is not stored, while removed still takes values.
        events.added.onNext("not an entry");
        events.added.onNext(new AbstractMap.SimpleImmutableEntry("k", "item"));
        events.removed.onNext("x");

        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getCause() instanceof ClassCastException
                || errors.get(0) instanceof ClassCastException);
        assertTrue(store.items.isEmpty());
        assertTrue(events.removed.hasObservers());
        assertTrue(!events.added.hasObservers());
    }
}
