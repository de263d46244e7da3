package mvi;

import app.mvp.ActionPair;

/**
 * A command a flow sends to its presenter, with the command's model.
 */
public class OutputEvent extends ActionPair {
    public OutputEvent(Enum command, Object model) {
        super(command, model);
    }
}
