package app.flow.ops;

/** The stage a transform returned. */
public final class ChainOp extends Op {
    public ChainOp(Op op) {
        super(op.flowable);
    }
}
