/*
 * Keeps conversation containers in several untyped hash maps, with publish subjects that announce
 * each change. The two static helpers keep a grouping index keyed by each container's groupKey(),
 * with a collection per key. After every change they push the index's current values to the
 * subject they are given.
 */
package app.chat.store;

import conversation.ChatContainer;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public final class ConversationStore {
    public final HashMap entriesByTarget = new HashMap<>();
    public final HashMap entriesByAddress = new HashMap<>();
    public final HashMap entriesByKey = new HashMap<>();
    public final HashMap entriesByThread = new HashMap<>();
    public final HashMap entriesByChat = new HashMap<>();
    public final PublishSubject cancelSubject = PublishSubject.create();
    public final PublishSubject addSubject = PublishSubject.create();
    public final PublishSubject updateSubject = PublishSubject.create();
    public final PublishSubject changeSubject = PublishSubject.create();
    public final PublishSubject listSubject = PublishSubject.create();
    public final PublishSubject removeAllSubject = PublishSubject.create();
    public final HashMap pendingByKey = new HashMap<>();
    public final PublishSubject removeSubject = PublishSubject.create();

    /**
     * Drops the container from its groupKey bucket and deletes the bucket once it is empty or
     * absent, then publishes index.values(), a live view of the map rather than a copy.
     */
    public static void removeFromIndex(ChatContainer container, HashMap index, PublishSubject notifier) {
        String containerId = container.groupKey();
        Collection containerList = (Collection) index.get(containerId);
        if (containerList != null) {
            containerList.remove(container);
        }
        if (containerList == null || containerList.isEmpty()) {
            index.remove(containerId);
        }
        notifier.onNext(index.values());
    }

    public static void addToIndex(ChatContainer container, HashMap index, PublishSubject notifier) {
        String containerId = container.groupKey();
        Collection containerList = (Collection) index.get(containerId);
        if (containerList == null) {
            containerList = new HashSet<>();
        }
        // Removing first lets a new instance equal to a stored one replace it, since HashSet.add
        // keeps the element already present.
        containerList.remove(container);
        containerList.add(container);
        // Needed for a newly created bucket; for an existing one it stores the same collection
        // again.
        index.put(containerId, containerList);
        notifier.onNext(index.values());
    }
}
