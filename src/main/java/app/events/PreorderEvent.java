package app.events;

/** An event of the preorders screen with its payload (a flag, a kind or a trip). */
public final class PreorderEvent extends app.view.ViewEvent {
    public PreorderEvent(PreorderEventType type, Object payload) {
        super(type, payload);
    }
}
