package mappers;

import client.ServerReply;

import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/** Kind 28: the text of the server's service message ("message"), empty when it has none. */
public final class MessageMapper implements Function<Object, Object> {
    public final int kind;

    public MessageMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object message) {
        try {
            return new JSONObject(((ServerReply) message).body).optString("message", "");
        } catch (Exception e) {
            return "";
        }
    }
}
