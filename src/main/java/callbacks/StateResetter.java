package callbacks;

import mvp.Presenter;
import mvp.PropertyBinding;

/** Binds a presenter property (by kind) whose state the presenter resets itself. */
public final class StateResetter implements PropertyBinding {
    public final Presenter presenter;
    public final int kind;

    public StateResetter(Presenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }
}
