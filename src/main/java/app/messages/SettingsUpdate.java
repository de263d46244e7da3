package app.messages;

/** A settings change, as the event bus delivers it. */
public final class SettingsUpdate {
    public final Object payload;

    public SettingsUpdate(Object payload) {
        this.payload = payload;
    }
}
