/*
 * Starts the real application under Robolectric and works on its AppComponent. A key-value pair
 * pushed into the sender binder's model reaches both the binder's index and observers of the keyed
 * resolver. A signal on the bus then empties the index.
 */
package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.card.KeyValuePair;
import app.coordinator.Coordinator;
import app.inject.Provider;
import app.payment.FormState;
import app.payment.ProfileRecord;
import app.signal.Signal;

import com.lanviren.taxi.driver.DriverApplication;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.AbstractMap;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The driver graph the app builds at start: its sender's binder keeps the keyed store in sync. */
@RunWith(RobolectricTestRunner.class)
public class DriverGraphTest {
    @Test
    public void theSendersBinderSyncsTheKeyedStoreAndASignalClearsIt() {
        AppComponent root = ((DriverApplication) RuntimeEnvironment.getApplication()).component;
        FormState key = new FormState("vehicle");
        ProfileRecord record = new ProfileRecord();
        // Subscribed before the update, so the emitted value is recorded.
        TestObserver<Object> followed = root.getKeyedResolver().observeValue(key).test();

        root.getSender().binder.model.updated.onNext(new KeyValuePair(key, record));
        // An entry from the app's config events also lands in the index, which gives it two
        // entries below.
        root.appState.configEvents.onNext(new AbstractMap.SimpleImmutableEntry<>(new FormState("zone"), new ProfileRecord()));

        followed.assertValue(Optional.of(record));
        assertSame(record, root.getSender().binder.store.index.get(key));
        assertEquals(2, root.getSender().binder.store.index.size());
        assertTrue(((Provider) root.getDriverGraph().providerB).get() instanceof Coordinator);
        root.signalBus.post(Signal.INSTANCE);
        // After Signal.INSTANCE is posted, the index holds neither the vehicle nor the zone entry.
        assertTrue(root.getSender().binder.store.index.isEmpty());
    }
}
