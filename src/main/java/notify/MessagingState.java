/*
 * A BaseModel subclass with public text, flag and list state fields, all null until assigned; the
 * constructor only forwards the StateContext.
 */
package notify;

import state.FlagState;
import state.ListState;
import state.StateContext;
import state.TextState;

public final class MessagingState extends model.BaseModel {
    public TextState reader;
    public FlagState writer;
    public ListState handler;

    public MessagingState(StateContext stateContext) {
        super(stateContext);
    }
}
