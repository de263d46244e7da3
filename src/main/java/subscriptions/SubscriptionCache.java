package subscriptions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

/** Subscriptions kept by their source, so one source is bound once until they are cleared. */
public final class SubscriptionCache {
    public final int kind;
    public final HashMap<Object, Disposable> subscriptions = new HashMap<>();

    public SubscriptionCache(int kind) {
        this.kind = kind;
    }

    public void bind(Observable source, Consumer consumer) {
        if (!subscriptions.containsKey(source)) {
            subscriptions.put(source, source.subscribe(consumer));
        }
    }
}
