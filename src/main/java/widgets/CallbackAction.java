package widgets;

import io.reactivex.rxjava3.functions.Action;

import tuples.MutableTriple;

/** Kind 19: empties the pay-request cache (order id, request, subscription) once the request ends. */
public final class CallbackAction implements Action {
    public final MutableTriple cache;
    public final int kind;

    public CallbackAction(MutableTriple cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void run() {
        cache.first = null;
        cache.second = null;
        cache.third = null;
    }
}
