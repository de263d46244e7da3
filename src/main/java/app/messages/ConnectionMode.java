package app.messages;

/** The driver's connection state. */
public enum ConnectionMode {
    ONLINE
}
