package app.messages;

/** Whether the driver has switched online; read whenever the online flag changes. */
public final class OnlineStatus {
    public volatile boolean online;
}
