package mvi;

import app.mvp.PresenterArgs;

/**
 * The state store a flow builds its presenter from.
 */
public interface Store extends PresenterArgs {
}
