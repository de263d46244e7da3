package useractions;

import action.TopupAction;
import action.TopupActionType;

/** A top-up screen's user action with its value; the amount screen's presenter takes it as the TopupAction of the same place. */
public class TopUpActionEvent extends TopupAction {
    public final TopUpAction action;
    public final Object value;

    public TopUpActionEvent(TopUpAction action, Object value) {
        super(TopupActionType.values()[action.ordinal()], value);
        this.action = action;
        this.value = value;
    }
}
