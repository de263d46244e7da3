package app.dispatch;

import app.results.ResultHolder;

import java.util.List;
import java.util.function.Supplier;

/** Sends the request that the supplier builds when there are items; else the holder is the result. */
public final class Dispatcher {
    public final Object dispatch(List items, Supplier request, ResultHolder holder) {
        return items.isEmpty() ? holder : request.get();
    }
}
