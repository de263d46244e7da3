/*
 * Drives ConversationStore only through StoreUpdateAction and reads the store's maps and subjects
 * to see the result. The action's number picks the update: in these tests 3 adds and 1 removes a
 * chat container, while 0 adds and 2 removes a thread container.
 */
package app.chat.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.payment.FormState;

import conversation.ChatContainer;
import conversation.ChatInfo;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.Collection;

import org.junit.Test;

public class ConversationStoreTest {
    private final FormState owner = new FormState("owner");

    /**
     * Every container shares one owner and the group "group", so they meet in the same by-address
     * and by-chat entries.
     */
    private ChatContainer container(String id, boolean primary) {
        return new ChatContainer(new ChatInfo(new FormState(id), owner, primary), "group");
    }

    @Test
    public void addAndRemoveKeepIndexAndPrimarySlot() throws Throwable {
        ConversationStore store = new ConversationStore();
        TestObserver<Object> index = store.addSubject.test();
        TestObserver<Object> changes = store.changeSubject.test();
        ChatContainer first = container("c1", true);
        ChatContainer second = container("c2", false);

        new StoreUpdateAction(store, first, 3).run();
        new StoreUpdateAction(store, second, 3).run();
        // Only the primary container c1 is kept under the owner; the non-primary c2 does not take
        // that slot.
        assertSame(first, store.entriesByAddress.get(owner));
        assertEquals(2, ((Collection) store.entriesByChat.get("group")).size());
        // changeSubject emits each added container once, in order.
        changes.assertValues(first, second);
        index.assertValueCount(2);

        new StoreUpdateAction(store, first, 1).run();
        // Removing the primary container clears the owner's slot.
        assertNull(store.entriesByAddress.get(owner));
        new StoreUpdateAction(store, second, 1).run();
        // the emptied bucket is dropped
        assertFalse(store.entriesByChat.containsKey("group"));
        assertTrue(store.entriesByKey.isEmpty());
        // addSubject emitted for both adds and both removes, four in all.
        index.assertValueCount(4);
    }

    @Test
    public void threadMapAddAndRemove() throws Throwable {
        ConversationStore store = new ConversationStore();
        TestObserver<Object> removed = store.removeSubject.test();
        ChatContainer thread = container("t1", false);
        new StoreUpdateAction(store, thread, 0).run();
        assertSame(thread, store.entriesByThread.get(new FormState("t1")));
        // A thread container is also kept in pendingByKey under its group.
        assertTrue(((Collection) store.pendingByKey.get("group")).contains(thread));
        new StoreUpdateAction(store, thread, 2).run();
        removed.assertValue(thread);
        assertFalse(store.pendingByKey.containsKey("group"));
        // removing again finds nothing and announces nothing
        new StoreUpdateAction(store, thread, 2).run();
        removed.assertValueCount(1);
    }
}
