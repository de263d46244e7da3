package app.shape;

import app.result.ResultHolder;

/** A payment order's result with the value its store decoded from the order's response. */
public final class ShapeResult extends ResultHolder {
    public Object data;

    public ShapeResult(ResultHolder base) {
        super(base.order);
    }
}
