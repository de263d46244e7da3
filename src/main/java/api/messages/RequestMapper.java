package api.messages;

import java.util.HashMap;
import java.util.Map;

/** The remote settings by key, as fetched; lookup gives a key's value or null. */
public final class RequestMapper {
    public final Map<String, String> values = new HashMap<>();

    public String lookup(String key) {
        return values.get(key);
    }
}
