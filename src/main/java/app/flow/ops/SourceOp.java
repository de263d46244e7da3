package app.flow.ops;

import io.reactivex.rxjava3.core.Flowable;

/** Kind 1: emits the items of an iterable. */
public final class SourceOp extends Op {
    public SourceOp(Iterable items, int kind) {
        super(Flowable.fromIterable(items));
    }
}
