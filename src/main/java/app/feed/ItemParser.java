package app.feed;

import parsing.ParseContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Разбирает один JSON-объект в {@link ParsedItem}.
 */
public interface ItemParser {
    /**
     * Implementations may throw JSONException when data lacks or mistypes a field.
     */
    ParsedItem parse(ParseContext context, JSONObject data)
            throws JSONException;
}
