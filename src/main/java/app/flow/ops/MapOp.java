package app.flow.ops;

import io.reactivex.rxjava3.core.Flowable;
import functions.Mapper;

/**
 * Kind 0 maps each item; kind 1 collects all items in a list and maps that list; kind 2 maps each
 * item to an iterable and emits its elements.
 */
public final class MapOp extends Op {
    public MapOp(Op source, Mapper function, int kind) {
        super(make(source.flowable, function, kind));
    }

    private static Flowable make(Flowable source, Mapper function, int kind) {
        switch (kind) {
            case 0:
                return source.map(function::apply);
            case 1:
                return source.toList().map(function::apply).toFlowable();
            default:
                return source.concatMapIterable(item -> (Iterable) function.apply(item));
        }
    }
}
