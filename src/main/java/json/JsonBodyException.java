package json;

/** A value could not be put in a JSON body. */
public class JsonBodyException extends Exception {
    public JsonBodyException(Throwable cause) {
        super(cause);
    }
}
