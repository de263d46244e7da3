package app.waypoint;

import app.result.ResultHolder;

/** A payment order's result with the value its store decoded from the order's response. */
public final class WaypointResult extends ResultHolder {
    public Object data;

    public WaypointResult(ResultHolder base) {
        super(base.order);
    }
}
