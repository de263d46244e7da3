package functions;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import events.WalletAction;
import events.WalletEvent;

import mvi.InputEvent;

/**
 * Supplies the event factory of a screen: kind 1 makes wallet events, any other kind plain input
 * events (trip history).
 */
public final class Suppliers implements Supplier {
    public final int kind;

    public Suppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return (BiFunction<Enum, Object, Object>) (action, payload) -> new WalletEvent((WalletAction) action, payload);
            default:
                return (BiFunction<Enum, Object, Object>) InputEvent::new;
        }
    }
}
