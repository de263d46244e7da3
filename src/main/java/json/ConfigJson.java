package json;

import org.json.JSONException;
import org.json.JSONObject;

/** A remote-config value read as JSON; a missing key throws. */
public final class ConfigJson {
    public final JSONObject json;

    public ConfigJson(String text) throws JSONException {
        this.json = new JSONObject(text);
    }

    public boolean getBoolean(String key) throws JSONException {
        return json.getBoolean(key);
    }

    public long getLong(String key) throws JSONException {
        return json.getLong(key);
    }
}
