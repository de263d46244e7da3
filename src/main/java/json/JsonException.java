package json;

/** A JSON text that doesn't hold what the reader expects. */
public class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }
}
