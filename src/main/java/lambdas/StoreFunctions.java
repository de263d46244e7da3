/*
 * Each instance serves one kind. Kinds 13, 14, 15 and 22 ignore their input and return a new empty
 * container. Kinds 16 to 21 turn a chat's stored maps and read time into text and back, and they
 * work in pairs: 17 reads the JSON that 16 writes, 19 reads what 18 writes, and 21 parses what 20
 * writes. A JSON error becomes an IllegalStateException, and an unknown kind an
 * IllegalArgumentException.
 */
package lambdas;

import app.payment.FormState;
import app.payment.MessageKey;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.function.Function;

import model.ChatMessage;
import model.MessageMeta;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Functions of the chat message store, by kind: 13 a new unread-flag subject, 14 a new map of
 * external ids, 15 a new message subject, 22 a new message set; 16/17 write/read a chat's
 * internal messages (time -> message), 18/19 a chat's external ids (key -> time), 20/21 a read
 * time.
 */
public final class StoreFunctions implements Function {
    public final int kind;

    public StoreFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        try {
            switch (kind) {
                case 13:
                    return BehaviorSubject.create();
                case 14:
                    return new HashMap<>();
                case 15:
                    return PublishSubject.create();
                case 22:
                    return new LinkedHashSet<>();
                case 16: {
                    JSONObject json = new JSONObject();
                    // Each entry becomes one member named by its key's text, so two keys with the
                    // same String.valueOf collapse into a single member.
                    for (Object e : ((Map) o).entrySet()) {
                        Map.Entry entry = (Map.Entry) e;
                        ChatMessage m = (ChatMessage) entry.getValue();
                        JSONObject item = new JSONObject();
                        item.put("id", m.id);
                        item.put("chat", m.chatId.value);
                        item.put("text", m.text);
                        // A null key is put as null, and org.json's put with a null value removes
                        // the name. The item then has no key member, and 17's optString reads it
                        // back as null. A null text behaves the same way.
                        item.put("key", m.meta.key == null ? null : m.meta.key.value);
                        item.put("time", m.meta.timestamp);
                        item.put("state", m.state);
                        json.put(String.valueOf(entry.getKey()), item);
                    }
                    return json.toString();
                }
                case 17: {
                    // Member names are parsed back with Long.valueOf, so the keys come back as
                    // Long. A name that is not a number throws NumberFormatException, which the
                    // catch below does not handle.
                    JSONObject json = new JSONObject((String) o);
                    HashMap map = new HashMap<>();
                    Iterator<String> names = json.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        JSONObject item = json.getJSONObject(name);
                        String key = item.optString("key", null);
                        // id, chat, time and state must be present. A missing one throws
                        // JSONException, which is wrapped below.
                        MessageMeta meta = new MessageMeta(key == null ? null : new MessageKey(key), item.getLong("time"));
                        map.put(Long.valueOf(name), new ChatMessage(item.getString("id"),
                                new FormState(item.getString("chat")), item.optString("text", null), meta, item.getInt("state")));
                    }
                    return map;
                }
                case 18: {
                    JSONObject json = new JSONObject();
                    for (Object e : ((Map) o).entrySet()) {
                        Map.Entry entry = (Map.Entry) e;
                        // Values are put as given, and 19 reads them back with getLong, so each
                        // one must be a number.
                        json.put(((MessageKey) entry.getKey()).value, entry.getValue());
                    }
                    return json.toString();
                }
                case 19: {
                    JSONObject json = new JSONObject((String) o);
                    HashMap map = new HashMap<>();
                    Iterator<String> names = json.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        map.put(new MessageKey(name), json.getLong(name));
                    }
                    return map;
                }
                case 20:
                    // Writes the read time as its decimal text, so 1700 becomes "1700".
                    return String.valueOf(o);
                case 21:
                    // Text that is not a decimal long, such as the "null" that 20 writes for a
                    // null time, throws NumberFormatException uncaught.
                    return Long.valueOf((String) o);
                default:
                    throw new IllegalArgumentException("kind " + kind);
            }
        } catch (JSONException e) {
            // Wraps the checked JSONException, because apply cannot declare it.
            throw new IllegalStateException(e);
        }
    }
}
