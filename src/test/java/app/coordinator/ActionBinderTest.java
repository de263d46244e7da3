/*
 * Wires ActionBinder to an EntryStore, EntryEvents subjects, a SignalBus and a KeyedResolver that
 * share one RecordCache. It checks what reaches the store's index, the cache and binder.events.
 * Added and updated entries land in the cache and index, and removals take them out. A selection
 * looks its key up through the resolver and forwards the record found. A bus signal empties both.
 * A message of the wrong type errors only the stream that received it.
 */
package app.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bus.SignalBus;
import app.cache.RecordCache;
import app.card.KeyValuePair;
import app.events.ConfigHub;
import app.events.EntryEvents;
import app.messages.ExistingEntryMessage;
import app.messages.NewEntryMessage;
import app.messages.SelectedEntryMessage;
import app.payment.FormState;
import app.payment.ProfileRecord;
import app.signal.Signal;
import app.state.AppState;
import app.state.StateComponent;
import app.store.EntryStore;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ActionBinderTest {
    /**
     * The same cache goes to the store and the resolver, so what the store writes is what a
     * selection reads.
     */
    private final RecordCache cache = new RecordCache();
    private final EntryStore store = new EntryStore(cache);
    private final EntryEvents model = new EntryEvents();
    private final SignalBus bus = new SignalBus();
    private final KeyedResolver resolver =
            new KeyedResolver(new ConfigHub(new StateComponent(new AppState())), cache);
    private final ActionBinder binder = new ActionBinder(store, model, bus, resolver);

    /**
     * One test installs an RxJavaPlugins error handler; resetting keeps it from reaching other
     * tests.
     */
    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void entryChangesReachTheIndexAndSelectionsAnswer() {
        FormState a = new FormState("a");
        FormState b = new FormState("b");
        ProfileRecord first = new ProfileRecord();
        ProfileRecord second = new ProfileRecord();
        // Subscribed before any event so every forwarded selection is recorded.
        TestObserver<Object> selected = binder.events.test();

        model.added.onNext(new NewEntryMessage(a, first));
        // Both keys start with the same record; the update gives a the second one, and b is then
        // removed.
        model.added.onNext(new NewEntryMessage(b, first));
        model.updated.onNext(new KeyValuePair(a, second));
        model.removed.onNext(new ExistingEntryMessage(b));
        model.selected.onNext(new SelectedEntryMessage(a));
        // A key with no entry completes empty and forwards nothing.
        model.selected.onNext(new SelectedEntryMessage(b));

        // Only a's selection forwards a value, and it is the updated record, not the one first
        // added.
        selected.assertValues(second);
        assertEquals(1, store.index.size());
        assertEquals(second, cache.values.get(a));
    }

    @Test
    public void aSignalClearsCacheAndIndex() {
        model.added.onNext(new NewEntryMessage(new FormState("a"), new ProfileRecord()));
        bus.post(Signal.INSTANCE);
        assertTrue(cache.values.isEmpty());
        assertTrue(store.index.isEmpty());
    }

    @Test
    public void aMessageOfAnotherTypeEndsOnlyItsStream() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // The wrong message type fails on the removed stream, and the error goes to the plugin
        // handler. That subscription ends, while the added stream keeps working, as the next
        // message shows.
        model.removed.onNext(new NewEntryMessage(new FormState("a"), new ProfileRecord()));
        model.added.onNext(new NewEntryMessage(new FormState("a"), new ProfileRecord()));

        assertEquals(1, errors.size());
        assertTrue(!model.removed.hasObservers());
        assertEquals(1, store.index.size());
    }
}
