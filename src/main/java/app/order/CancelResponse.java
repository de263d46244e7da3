package app.order;

/** The server's answer to a cancel request: whether the cancel completed, and its code and message. */
public final class CancelResponse {
    public final boolean completed;
    public final int code;
    public final String message;

    public CancelResponse(boolean completed, int code, String message) {
        this.completed = completed;
        this.code = code;
        this.message = message;
    }
}
