package app.convert;

import java.util.function.Function;

/**
 * Turns the response bytes a payment order carries into a response message. The wire form of
 * those responses is not in this fragment, so the decoder (a Function from byte[] to the message)
 * is the object the store's provider hands in.
 */
public class ResponseConverter {
    public final Object data;

    public ResponseConverter(Object data) {
        this.data = data;
    }

    /** The decoded response; the decoder's own result, null included. */
    public final Object parse(byte[] bytes) {
        return ((Function<byte[], Object>) this.data).apply(bytes);
    }
}
