package app.icon;

import app.result.ResultHolder;

/** A payment order's result with the value its store decoded from the order's response. */
public final class IconResult extends ResultHolder {
    public Object data;

    public IconResult(ResultHolder base) {
        super(base.order);
    }
}
