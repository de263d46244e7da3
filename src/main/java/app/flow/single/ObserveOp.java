package app.flow.single;

import app.flow.ops.FlowOp;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 0: the pipeline's one result, handed to the observer when it arrives. */
public final class ObserveOp {
    public final Single single;

    public ObserveOp(FlowOp flow, Consumer observer, int kind) {
        this.single = flow.flowable.singleOrError().doOnSuccess(observer);
    }
}
