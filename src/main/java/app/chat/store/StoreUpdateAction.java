/*
 * An RxJava Action that applies one change to a ConversationStore when run, chosen by variant.
 * Variants 0 and 2 add and remove a container in entriesByThread and pendingByKey, announcing on
 * updateSubject. The default variant and 1 add and remove it in entriesByKey, entriesByAddress and
 * entriesByChat, announcing on addSubject and cancelSubject. Every branch keeps entriesByTarget,
 * the snapshot map keyed by info id, in step.
 */
package app.chat.store;

import app.payment.FormState;

import conversation.ChatContainer;
import conversation.ChatInfo;

import io.reactivex.rxjava3.functions.Action;

import java.util.Collection;
import java.util.HashMap;

public final class StoreUpdateAction implements Action {
    public final int variant;
    public final ConversationStore store;
    public final ChatContainer container;

    public StoreUpdateAction(ConversationStore store, ChatContainer container, int variant) {
        this.variant = variant;
        this.store = store;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                {
                    ConversationStore store = this.store;
                    HashMap snapshots = store.entriesByTarget;
                    ChatContainer container = this.container;
                    // The snapshot() result is stored by id, while the live container goes into
                    // entriesByThread.
                    snapshots.put(((ChatInfo) container.info).id, container.snapshot());
                    store.entriesByThread.put(((ChatInfo) container.info).id, container);
                    ConversationStore.addToIndex(container, store.pendingByKey, store.updateSubject);
                    // listSubject receives the container only after the index and its subject have
                    // been updated.
                    store.listSubject.onNext(container);
                    return;
                }
            case 1:
                {
                    ConversationStore store = this.store;
                    // Removal goes by the id in this.container's info; the stored instance may be
                    // a different object with that id, and that stored one is what the rest of the
                    // branch cleans up.
                    ChatContainer removed = (ChatContainer) store.entriesByKey.remove(((ChatInfo) this.container.info).id);
                    if (removed != null) {
                        ChatInfo info = (ChatInfo) removed.info;
                        FormState ownerId = info.ownerId;
                        HashMap primaries = store.entriesByAddress;
                        // The owner slot is cleared only when it holds this exact removed
                        // instance, so another container holding that owner's slot stays.
                        if (removed == primaries.get(ownerId)) {
                            primaries.remove(ownerId);
                        }
                        store.entriesByTarget.remove(info.id);
                        // Runs after the map removals, so subscribers of addSubject and of
                        // cancelSubject see the entry already gone.
                        ConversationStore.removeFromIndex(removed, store.entriesByChat, store.addSubject);
                        Collection collection = store.entriesByKey.values();
                        store.cancelSubject.onNext(collection);
                        store.removeAllSubject.onNext(removed);
                    }
                    return;
                }
            case 2:
                {
                    ConversationStore store = this.store;
                    ChatContainer removed = (ChatContainer) store.entriesByThread.remove(((ChatInfo) this.container.info).id);
                    // A miss does nothing, so removing an absent container publishes nothing.
                    if (removed != null) {
                        ConversationStore.removeFromIndex(removed, store.pendingByKey, store.updateSubject);
                        store.entriesByTarget.remove(((ChatInfo) removed.info).id);
                        store.removeSubject.onNext(removed);
                    }
                    return;
                }
            default:
                {
                    ConversationStore store = this.store;
                    ChatContainer container = this.container;
                    ChatInfo info = (ChatInfo) container.info;
                    FormState ownerId = info.ownerId;
                    HashMap primaries = store.entriesByAddress;
                    // A primary container takes its owner's slot. A non-primary one clears the
                    // slot only if it, or the stored container with the same id, was holding it.
                    Object held = primaries.get(ownerId);
                    if (info.primary) {
                        primaries.put(ownerId, container);
                    } else if (held != null && (container == held || held == store.entriesByKey.get(info.id))) {
                        primaries.remove(ownerId);
                    }
                    HashMap snapshots = store.entriesByTarget;
                    ChatInfo current = (ChatInfo) container.info;
                    snapshots.put(current.id, container.snapshot());
                    HashMap entries = store.entriesByKey;
                    // Replaces any container already stored under the id.
                    entries.put(current.id, container);
                    ConversationStore.addToIndex(container, store.entriesByChat, store.addSubject);
                    Collection collection = entries.values();
                    // cancelSubject gets the live values() view of entriesByKey, not a copy.
                    store.cancelSubject.onNext(collection);
                    store.changeSubject.onNext(container);
                    return;
                }
        }
    }
}
