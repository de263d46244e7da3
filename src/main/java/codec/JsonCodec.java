package codec;

import org.json.JSONObject;

import requests.RequestPayload;

/** Writes a request payload as JSON text; one shared instance serves every caller. */
public final class JsonCodec {
    public static final JsonCodec shared = new JsonCodec();

    private JsonCodec() {
    }

    public String encode(RequestPayload payload) {
        return new JSONObject(payload.fields).toString();
    }
}
