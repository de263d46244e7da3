package navigation;

import io.reactivex.rxjava3.functions.Action;

/** What a navigator does as its picker opens; kind 3 leaves the current screen as it is. */
public final class NavigatorAction implements Action {
    public final Navigator navigator;
    public final int kind;

    public NavigatorAction(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("NavigatorAction kind " + kind);
        }
    }
}
