package json;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object body built value by value: put(value, name). */
public final class JsonBody {
    public final JSONObject json = new JSONObject();

    public final void put(Object value, String name) throws JsonBodyException {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new JsonBodyException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
