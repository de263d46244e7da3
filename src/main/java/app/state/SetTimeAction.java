package app.state;

/** What the set-time screen (type 14) is told. */
public enum SetTimeAction {
    ENABLE_SET_TIME
}
