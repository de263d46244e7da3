/*
 * Acts as an Rx subscribe callback: when handed the new subscription's Disposable, it switches on
 * a card list's swipe flag.
 */
package app.bindings;

import app.widgets.CardList;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 24: once the delete stream is subscribed, the card list allows swipe-to-delete.
 */
public final class BoundCallbacks implements Consumer<Disposable> {
    public final CardList target;
    public final int kind;

    public BoundCallbacks(CardList target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Disposable disposable) {
        // Kind is checked only when a subscription happens, so a wrong kind passes construction
        // and fails later with IllegalStateException on subscribing.
        switch (kind) {
            case 24:
                target.swipeEnabled.post(Boolean.TRUE);
                break;
            default:
                throw new IllegalStateException("BoundCallbacks kind " + kind);
        }
    }
}
