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
