package navigation;

import io.reactivex.rxjava3.functions.Consumer;

/** Handles a page's result: the value is kept as the navigator's last result of that kind. */
public final class NavigationResult implements Consumer<Object> {
    public final Navigator navigator;
    public final int kind;
    public Object last;

    public NavigationResult(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        last = value;
    }
}
