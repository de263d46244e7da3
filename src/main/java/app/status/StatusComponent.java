package app.status;

import app.components.Component;
import app.components.ComponentCore;
import app.ui.ScreenScope;
import app.ui.accessors.ScreenStateBase;

import screen.ScreenConfig;

/** The status screens' component: a fresh screen state over the scope's session; kind picks the screen. */
public final class StatusComponent extends Component {
    public final int kind;

    public StatusComponent(ScreenScope scope, int kind) {
        super(new ScreenStateBase(new ScreenConfig()),
                new ComponentCore(scope.config == null ? null : scope.config.session));
        this.kind = kind;
    }
}
