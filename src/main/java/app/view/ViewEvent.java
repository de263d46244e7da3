package app.view;

/**
 * An event a presenter's view sends it (BasePresenter.handleAction): type and payload.
 */
public class ViewEvent extends app.events.ViewEvent {
    public ViewEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
