/*
 * Exercises ChatMessageRepository on Storage backed by SharedPreferences under Robolectric. After
 * a change, a test often builds a second repository on the same storage to see what was saved, as
 * opposed to only held in memory. message() builds a message for one chat with an optional key,
 * and storeInternal() puts one straight into the internal map and saves it. Observers subscribe to
 * the per-chat subjects, so the tests see which messages and unread flags are emitted.
 */
package app.chat.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.mapping3.ResultConsumer;
import app.mapping3.StoreRef;
import app.payment.FormState;
import app.payment.MessageKey;

import billing.RequestResult;

import environment.Storage;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

import lambdas.StoreFunctions;

import model.ChatMessage;
import model.MessageMeta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.RepositoryHolder;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageRepositoryTest {
    private final FormState chat = new FormState("chat-1");
    private Storage storage;
    private ChatMessageRepository repository;

    @Before
    public void setUp() {
        // Every repository reopened within a test reads this same preferences file, which is how
        // persistence is checked.
        storage = new Storage(RuntimeEnvironment.getApplication().getSharedPreferences("chat", Context.MODE_PRIVATE));
        repository = new ChatMessageRepository(storage);
    }

    private ChatMessage message(String id, String key, long time, int state) {
        return new ChatMessage(id, chat, "hi", new MessageMeta(key == null ? null : new MessageKey(key), time), state);
    }

    private void storeInternal(ChatMessage message) {
        Map internal = (Map) repository.internalMessages.map.computeIfAbsent(chat, k -> new HashMap<>());
        // The entry is keyed by the message time, so later lookups such as get(10L) find the
        // message built with time 10.
        internal.put(message.getTime(2), message);
        // save() writes this chat's entry to storage, so a reopened repository loads it.
        repository.internalMessages.save(chat);
    }

    private TestObserver observe(HashMap subjects, int kind) {
        TestObserver observer = new TestObserver();
        ((Subject) subjects.computeIfAbsent(chat, new StoreFunctions(kind))).subscribe(observer);
        return observer;
    }

    @Test
    public void confirmedMessageReplacesInternalCopyAndSurvivesNewRepository() {
        storeInternal(message("local-1", null, 100L, 1));
        TestObserver messages = observe(repository.messageSubjects, 15);
        TestObserver unread = observe(repository.unreadSubjects, 13);

        ChatMessage confirmed = message("local-1", "srv-9", 150L, 2);
        repository.addMessage(confirmed);

        // the confirmed copy takes its internal copy's time, and that copy is gone
        assertEquals(100L, confirmed.meta.timestamp);
        assertNull(repository.internalMessages.map.get(chat));
        messages.assertValue(confirmed);
        unread.assertValue(Boolean.TRUE);
        // The latest time is 100 and not the 150 the message arrived with, so it follows the
        // adjusted time.
        assertEquals(100L, repository.latestTimestamps.get(chat));

        ChatMessageRepository reopened = new ChatMessageRepository(storage);
        assertNull(reopened.internalMessages.map.get(chat));
        // The mapping from server key srv-9 to internal time 100 stays in storage even though the
        // internal copy is gone.
        assertEquals(100L, ((Map) reopened.externalInternalIds.map.get(chat)).get(new MessageKey("srv-9")));
    }

    @Test
    public void readTimeEqualToMessageTimeIsNotUnreadAndReadTimesPersist() {
        repository.readTimestamps.map.put(chat, 200L);
        // Saved before reopening, so the read time of 200 reaches the new repository only through
        // storage.
        repository.readTimestamps.save(chat);
        ChatMessageRepository reopened = new ChatMessageRepository(storage);
        TestObserver unread = observe(reopened.unreadSubjects, 13);

        reopened.addMessage(message("m1", "k1", 200L, 2));
        // Equal to the read time of 200, so nothing is emitted.
        unread.assertNoValues();
        reopened.addMessage(message("m2", "k2", 201L, 2));
        // 201 is past the read time, so the chat turns unread.
        unread.assertValue(Boolean.TRUE);
        // a later message moves the latest time, an earlier one does not
        reopened.addMessage(message("m3", "k3", 50L, 2));
        assertEquals(201L, reopened.latestTimestamps.get(chat));
    }

    @Test
    public void storeExternalIdSavesOnlyNewKeys() {
        ChatMessage first = message("m1", null, 10L, 1);
        repository.storeExternalId(first, new MessageKey("k"));
        repository.storeExternalId(message("m1", null, 20L, 1), new MessageKey("k"));
        // the overwrite changed memory but was not saved
        assertEquals(20L, ((Map) repository.externalInternalIds.map.get(chat)).get(new MessageKey("k")));
        assertEquals(10L, ((Map) new ChatMessageRepository(storage).externalInternalIds.map.get(chat)).get(new MessageKey("k")));
    }

    @Test
    public void removeInternalSavesOnlyWhenItRemovedThatInstance() {
        storeInternal(message("m1", null, 10L, 1));
        // A separate but equal message is passed here, not the stored instance.
        repository.removeInternal(message("m1", null, 10L, 1));
        // gone from memory, but not saved: a new repository still finds it
        assertTrue(((Map) repository.internalMessages.map.get(chat)).isEmpty());
        assertEquals(1, ((Map) new ChatMessageRepository(storage).internalMessages.map.get(chat)).size());
    }

    @Test
    public void resultConsumerAppliesSendResultAndFailure() {
        ChatMessage pending = message("m1", null, 10L, 1);
        storeInternal(pending);
        // ResultConsumer reaches the repository through StoreRef and RepositoryHolder, whose
        // supplier returns this test's instance.
        StoreRef store = new StoreRef(new RepositoryHolder(() -> repository));
        TestObserver messages = observe(repository.messageSubjects, 15);

        // failure: the entry under the same time is replaced, saved and announced
        ChatMessage retry = message("m1", null, 10L, 1);
        new ResultConsumer(store, retry, 1).accept(new RuntimeException("send failed"));
        assertEquals(2, retry.state);
        assertSame(retry, ((Map) repository.internalMessages.map.get(chat)).get(10L));
        assertEquals(2, ((ChatMessage) ((Map) new ChatMessageRepository(storage).internalMessages.map.get(chat)).get(10L)).state);
        messages.assertValue(retry);

        // success: the internal copy leaves and the message takes the server key
        new ResultConsumer(store, retry, 0).accept(new RequestResult(new MessageKey("srv-1"), 2));
        assertNull(repository.internalMessages.map.get(chat));
        assertEquals(new MessageKey("srv-1"), retry.meta.key);
        // After success the message is in the chat's set in messagesByChat.
        assertTrue(((java.util.Set) repository.messagesByChat.get(chat)).contains(retry));
        // The removal is saved too, so a reopened repository has no entry for the chat at all.
        assertFalse(new ChatMessageRepository(storage).internalMessages.map.containsKey(chat));
    }
}
