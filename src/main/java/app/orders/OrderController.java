package app.orders;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Follows one order: the order as last loaded and the subscriptions made for it. */
public final class OrderController {
    public Object order;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
}
