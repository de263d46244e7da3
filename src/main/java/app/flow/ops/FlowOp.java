package app.flow.ops;

/** The finished pipeline. */
public final class FlowOp extends Op {
    public FlowOp(Op source) {
        super(source.flowable);
    }
}
