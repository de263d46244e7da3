package app.label;

import app.result.ResultHolder;

/** A payment order's result with the value its store decoded from the order's response. */
public final class LabelResult extends ResultHolder {
    public Object data;

    public LabelResult(ResultHolder base) {
        super(base.order);
    }
}
