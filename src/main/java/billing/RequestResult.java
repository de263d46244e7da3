package billing;

import app.payment.MessageKey;

/** Result of sending a request: the key the server gave it and the resulting state. */
public final class RequestResult {
    public final MessageKey key;
    public final int state;

    public RequestResult(MessageKey key, int state) {
        this.key = key;
        this.state = state;
    }
}
