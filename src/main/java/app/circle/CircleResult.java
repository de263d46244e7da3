package app.circle;

import app.result.ResultHolder;

/** A payment order's result with the value its store decoded from the order's response. */
public final class CircleResult extends ResultHolder {
    public Object data;

    public CircleResult(ResultHolder base) {
        super(base.order);
    }
}
