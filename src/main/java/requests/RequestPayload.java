package requests;

import java.util.Map;

/** The named values of a request body, written out by codec.JsonCodec. */
public class RequestPayload {
    public final Map<String, Object> fields;

    public RequestPayload(Map<String, Object> fields) {
        this.fields = fields;
    }
}
