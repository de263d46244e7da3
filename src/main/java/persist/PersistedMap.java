package persist;

import app.payment.FormState;

import environment.Storage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A map from chat id to a value, kept in storage under its tag as one JSON object whose names are
 * the chat ids and whose values are the serialized values. Loaded when created; save(key) writes
 * that key's value back (or drops it when the key is gone).
 */
public final class PersistedMap {
    public final Storage storage;
    public final String tag;
    public final Function serializer;
    public final Function deserializer;
    public final HashMap map = new HashMap<>();

    public PersistedMap(Storage storage, String tag, Function serializer, Function deserializer) {
        this.storage = storage;
        this.tag = tag;
        this.serializer = serializer;
        this.deserializer = deserializer;
        JSONObject stored = read();
        Iterator<String> names = stored.keys();
        while (names.hasNext()) {
            String name = names.next();
            map.put(new FormState(name), deserializer.apply(stored.optString(name)));
        }
    }

    private JSONObject read() {
        String text = storage.getString(tag);
        try {
            return text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void save(Object key) {
        JSONObject stored = read();
        try {
            Object value = map.get(key);
            if (value == null) {
                stored.remove(((FormState) key).value);
            } else {
                stored.put(((FormState) key).value, serializer.apply(value));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        storage.putString(tag, stored.toString());
    }
}
