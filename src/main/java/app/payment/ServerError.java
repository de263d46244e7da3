package app.payment;

/** An error the server answered: its code and message. */
public final class ServerError {
    public final int code;
    public final String message;

    public ServerError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
