/*
 * Keeps chat messages in memory per chat, and saves three chat-keyed maps through PersistedMap.
 * Incoming messages go through addMessage. A confirmed message first retires its matching local
 * copy and records that copy's time under the server key. The message then picks up any recorded
 * time, joins its chat's set and raises the chat's latest time. Finally it is published on
 * per-chat subjects that are created on first use with computeIfAbsent.
 */
package app.chat.store;

import app.payment.FormState;
import app.payment.MessageKey;

import billing.RequestResult;

import environment.Storage;

import functions.CapturedFunction;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import lambdas.StoreFunctions;

import model.ChatMessage;
import model.MessageMeta;

import persist.PersistedMap;

public final class ChatMessageRepository {
    public final HashMap messagesByChat = new HashMap<>();
    public final HashMap latestTimestamps = new HashMap<>();
    public final HashMap messageSubjects = new HashMap<>();
    public final HashMap unreadSubjects = new HashMap<>();
    /**
     * Per chat id, a map of locally kept messages keyed by each message's getTime(2) value, as
     * removeInternal reads it.
     */
    public final PersistedMap internalMessages;
    /**
     * Per chat id, a map from server MessageKey to the time of the local copy it replaced;
     * addMessage copies that time onto later arrivals with the same key.
     */
    public final PersistedMap externalInternalIds;
    /**
     * Per chat id, the read-up-to time; a message newer than it, or any message when none is
     * stored, flags the chat as unread.
     */
    public final PersistedMap readTimestamps;

    public ChatMessageRepository(Storage storage) {
        internalMessages = new PersistedMap(storage, "chat_internal_messages_tag", new StoreFunctions(16), new StoreFunctions(17));
        externalInternalIds = new PersistedMap(storage, "chat_external_internal_ids_tag", new StoreFunctions(18), new StoreFunctions(19));
        readTimestamps = new PersistedMap(storage, "chat_read_messages_timestamps", new StoreFunctions(20), new StoreFunctions(21));
    }

    public final void addMessage(ChatMessage message) {
        MessageMeta meta = message.meta;
        MessageKey key = meta.key;
        FormState chatId = message.chatId;
        // a confirmed message replaces its locally stored internal copy
        if (key != null && message.state == 2) {
            // Only messages in state 2 with a server key search here; the first local copy with an
            // equal id is retired, and the break stops iteration right after removeInternal has
            // changed the map being iterated.
            Map internal = (Map) ((Map) internalMessages.map).get(chatId);
            if (internal != null) {
                Iterator iterator = internal.entrySet().iterator();
                while (iterator.hasNext()) {
                    ChatMessage value = (ChatMessage) ((Map.Entry) iterator.next()).getValue();
                    if (value.id.equals(message.id)) {
                        removeInternal(value);
                        // The key is mapped to the local copy's time, not the incoming message's,
                        // and the lookup below then applies it.
                        storeExternalId(value, meta.key);
                        break;
                    }
                }
            }
        }
        // Runs after the block above, so a key stored in this same call is found at once; e.g. a
        // local copy at time 1000 confirmed under key K sets meta.timestamp to 1000.
        Map ids = (Map) ((Map) externalInternalIds.map).get(chatId);
        if (ids != null) {
            MessageKey currentKey = meta.key;
            if (currentKey != null) {
                Long timestamp = (Long) ids.get(currentKey);
                if (timestamp != null) {
                    meta.timestamp = timestamp;
                }
            }
        }
        ((Set) messagesByChat.computeIfAbsent(chatId, new StoreFunctions(22))).add(message);
        Long time = message.getTime(1);
        HashMap latest = this.latestTimestamps;
        // Keeps the chat's latest time from going backwards: a stored 2000 stays when a message at
        // 1500 arrives, and a later one at 2500 raises it.
        if ((Long) latest.computeIfAbsent(chatId, new CapturedFunction(time, 12)) < time) {
            latest.put(chatId, time);
        }
        ((Subject) messageSubjects.computeIfAbsent(chatId, new StoreFunctions(15))).onNext(message);
        Long readTime = (Long) ((Map) readTimestamps.map).get(chatId);
        // E.g. with read time 1000, a message at 1500 emits TRUE on the unread subject and one at
        // 900 emits nothing; with no stored read time it always emits.
        if (readTime == null || time > readTime) {
            ((Subject) unreadSubjects.computeIfAbsent(chatId, new StoreFunctions(13))).onNext(Boolean.TRUE);
        }
    }

    /**
     * Maps the key to the message's getTime(2) value in its chat's map, creating that map on first
     * use.
     */
    public final void storeExternalId(ChatMessage message, MessageKey key) {
        PersistedMap ids = this.externalInternalIds;
        Map map = (Map) ids.map;
        StoreFunctions factory = new StoreFunctions(14);
        FormState chatId = message.chatId;
        // put returns null only when the key had no value, so only then is the chat saved;
        // overwriting an existing key's time changes memory only.
        if (((Map) map.computeIfAbsent(chatId, factory)).put(key, message.getTime(2)) == null) {
            ids.save(chatId);
        }
    }

    /**
     * The chat must already have an internal map, because chats.get is used without a null check;
     * addMessage calls this only after finding one.
     */
    public final void removeInternal(ChatMessage message) {
        PersistedMap internal = this.internalMessages;
        Map chats = (Map) internal.map;
        FormState chatId = message.chatId;
        Map map = (Map) chats.get(chatId);
        // Entries are keyed by getTime(2); pruning and saving follow only when the value removed
        // is this very instance.
        if (map.remove(message.getTime(2)) == message) {
            // An emptied chat map is taken out of the persisted map before save(chatId), so it is
            // not kept as an empty entry.
            if (map.size() == 0) {
                ((Map) internal.map).remove(chatId);
            }
            internal.save(chatId);
        }
    }

    /** Announces a changed message on its chat's message subject. */
    public final void notifyUpdated(ChatMessage message) {
        ((Subject) messageSubjects.computeIfAbsent(message.chatId, new StoreFunctions(15))).onNext(message);
    }

    /** A send result gives the message its server key and state, then stores it as received. */
    public final void applyResult(ChatMessage message, RequestResult result) {
        message.meta.key = result.key;
        message.state = result.state;
        // When the result's state is 2 and its key is non-null, addMessage also retires the
        // matching local copy.
        addMessage(message);
    }
}
