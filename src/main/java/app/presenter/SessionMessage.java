package app.presenter;

/** A message shown over the session screen: text and an optional action, label and icon. */
public final class SessionMessage {
    public final String text;
    public final Object action;
    public final Object actionLabel;
    public final Object icon;

    public SessionMessage(String text, Object action, Object actionLabel, Object icon) {
        this.text = text;
        this.action = action;
        this.actionLabel = actionLabel;
        this.icon = icon;
    }
}
