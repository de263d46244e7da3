package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed JSON object over org.json. getInt fails on a missing or non-numeric member.
 */
public final class JsonObject {
    public final JSONObject value;

    public JsonObject(String text) {
        this(parse(text));
    }

    JsonObject(JSONObject value) {
        this.value = value;
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The members by name, as org.json holds them (nested objects stay JSONObject). */
    public final java.util.Map<String, Object> map = new java.util.AbstractMap<String, Object>() {
        @Override
        public java.util.Set<Entry<String, Object>> entrySet() {
            java.util.Set<Entry<String, Object>> out = new java.util.LinkedHashSet<>();
            for (String key : value.keySet()) out.add(new SimpleEntry<>(key, value.opt(key)));
            return out;
        }

        @Override
        public boolean containsKey(Object key) {
            return key instanceof String && value.has((String) key);
        }
    };

    /** The member, with a nested object given as a JsonObject; null when missing. */
    public final Object opt(String name) {
        Object member = this.value.opt(name);
        return member instanceof JSONObject ? new JsonObject((JSONObject) member) : member;
    }

    /** The member as text; a missing member throws JsonException. */
    public final String getString(String name) {
        try {
            return this.value.getString(name);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public static String quote(String text) {
        return JSONObject.quote(text);
    }

    public final int getInt(String name) {
        try {
            return this.value.getInt(name);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final String getString(String name, String fallback) {
        return this.value.optString(name, fallback);
    }

    /**
     * Null when the member is missing or not an array.
     */
    public final JsonArray getArray(String name) {
        JSONArray array = this.value.optJSONArray(name);
        return array == null ? null : new JsonArray(array);
    }
}
