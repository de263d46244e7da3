package app.dialog;

/** What a dialog event asks: SHOW_CHANNELS shows the channel choice. */
public enum DialogEventType {
    SHOW_CHANNELS,
    DISMISS
}
