/*
 * Copies an org.json array into a plain list once, at construction, and hands elements out by
 * index. A nested object is wrapped in a JsonObject.
 */
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed JSON array; values holds its elements as org.json gives them.
 */
public final class JsonArray {
    public final List values;

    JsonArray(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            // opt keeps each element as stored, so a JSON null stays JSONObject.NULL and nested
            // arrays stay JSONArray.
            list.add(array.opt(i));
        }
        this.values = list;
    }

    public final JsonObject getObject(int index) {
        Object element = this.values.get(index);
        // A string, number or null marker at the index throws here. An index past the end has
        // already thrown from List.get.
        if (!(element instanceof JSONObject)) {
            throw new IllegalArgumentException(new JSONException("Not an object at " + index));
        }
        return new JsonObject((JSONObject) element);
    }
}
