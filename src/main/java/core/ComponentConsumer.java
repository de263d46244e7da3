package core;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands order stream results to the session graph: kind 2 loaded or updated orders, kind 3
 * transferring trips.
 */
public final class ComponentConsumer implements Consumer {
    public final AppComponent component;
    public final int kind;

    public ComponentConsumer(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        if (kind == 2) {
            component.orders.onNext(o);
        } else {
            component.transfers.onNext(o);
        }
    }
}
