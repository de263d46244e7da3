package app.flow.ops;

/** Buffers up to size items for a slow consumer. */
public final class BufferOp extends Op {
    public BufferOp(Op source, int size) {
        super(source.flowable.onBackpressureBuffer(size));
    }
}
