package util;

import org.json.JSONObject;

/** Reads one type from a JSON object. */
public interface JsonAdapter {
    Object fromJson(JSONObject json) throws Exception;
}
