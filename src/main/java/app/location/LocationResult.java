package app.location;

import app.result.ResultHolder;

/** A payment order's result with the value its store decoded from the order's response. */
public final class LocationResult extends ResultHolder {
    public Object data;

    public LocationResult(ResultHolder base) {
        super(base.order);
    }

    /** The label a region shows (its code), when the result is a region. */
    public String label;

    /** The name a region shows. */
    public String displayName() {
        return String.valueOf(data);
    }
}
