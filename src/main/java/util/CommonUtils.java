package util;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/** Small helpers: collection checks and JSON reading and writing. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static JSONObject parseJson(String json) throws JSONException {
        return new JSONObject(json);
    }

    /** Reads a parsed JSON object into the class, through the adapter. */
    public static Object fromJson(JSONObject json, Class<?> type, JsonAdapter adapter) throws Exception {
        return type.cast(adapter.fromJson(json));
    }

    /** The object's public instance fields as a JSON object. */
    public static String toJson(Object value) {
        JSONObject json = new JSONObject();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    json.put(field.getName(), JSONObject.wrap(field.get(value)));
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
