package messages;

/** The trip state the server last sent to an order session. */
public final class SessionState {
    public SessionDetails details;
}
