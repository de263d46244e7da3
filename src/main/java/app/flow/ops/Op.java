package app.flow.ops;

import app.flow.transform.Transform;

import io.reactivex.rxjava3.core.Flowable;

/** A pipeline stage over a Flowable; compose hands this stage to a transform. */
public abstract class Op {
    public final Flowable flowable;

    protected Op(Flowable flowable) {
        this.flowable = flowable;
    }

    public final ChainOp compose(Transform transform) {
        return new ChainOp((Op) transform.apply(this));
    }
}
