package app.messages;

/** The driver's preorder settings: whether preorders come while offline. */
public final class PreorderSettings {
    public Boolean enabledWhenOffline = Boolean.FALSE;

    public PreorderSettings copy() {
        PreorderSettings copy = new PreorderSettings();
        copy.enabledWhenOffline = enabledWhenOffline;
        return copy;
    }
}
