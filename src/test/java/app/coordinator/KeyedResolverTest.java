/*
 * KeyedResolver copies config events, as key and record pairs, into a RecordCache.
 * observeValue(key) streams Optional values for one key: the cached value at subscribe time if
 * there is one, then each later put for that key, and Optional.empty after a removal. Updates for
 * other keys reach the cache but not that stream.
 */
package app.coordinator;

import static org.junit.Assert.assertEquals;

import app.cache.RecordCache;
import app.events.ConfigHub;
import app.payment.FormState;
import app.payment.ProfileRecord;
import app.state.AppState;
import app.state.StateComponent;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.AbstractMap;
import java.util.Optional;

import org.junit.Test;

public class KeyedResolverTest {
    /**
     * Keys are FormState built from the id's decimal string, so key(7) called twice gives two
     * instances that must compare equal for the lookups to match.
     */
    private static FormState key(long id) {
        return new FormState(String.valueOf(id));
    }

    @Test
    public void configRecordsReachTheCacheAndFollowOneKey() {
        AppState state = new AppState();
        RecordCache cache = new RecordCache();
        KeyedResolver resolver = new KeyedResolver(new ConfigHub(new StateComponent(state)), cache);
        ProfileRecord first = new ProfileRecord();
        ProfileRecord second = new ProfileRecord();

        state.configEvents.onNext(new AbstractMap.SimpleImmutableEntry(key(7), first));
        // Read at call time: the later update does not replace the value this stream starts with.
        TestObserver observer = resolver.observeValue(key(7)).test();
        state.configEvents.onNext(new AbstractMap.SimpleImmutableEntry(key(8), second));
        state.configEvents.onNext(new AbstractMap.SimpleImmutableEntry(key(7), second));
        cache.remove(key(7));

        // key(8)'s update is absent from the stream, and the removal shows up as Optional.empty.
        observer.assertValues(Optional.of(first), Optional.of(second), Optional.empty());
        assertEquals(second, cache.values.get(key(8)));
    }

    @Test
    public void keyWithoutCachedValueYieldsOnlyLaterUpdates() {
        RecordCache cache = new RecordCache();
        KeyedResolver resolver =
                new KeyedResolver(new ConfigHub(new StateComponent(new AppState())), cache);
        // With nothing cached, nothing is emitted on subscribe; a direct cache.put is enough to
        // emit.
        TestObserver observer = resolver.observeValue(key(1)).test();
        observer.assertNoValues();
        ProfileRecord record = new ProfileRecord();
        cache.put(key(1), record);
        observer.assertValues(Optional.of(record));
    }
}
