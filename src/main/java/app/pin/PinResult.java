package app.pin;

import app.result.ResultHolder;

/** A payment order's result with the value its store decoded from the order's response. */
public final class PinResult extends ResultHolder {
    public Object data;

    public PinResult(ResultHolder base) {
        super(base.order);
    }
}
