/*
 * Collects every point and then every stop from the two streams into one list, turns each into a
 * [latitude, longitude] pair, and posts them as one JSON body to the route endpoint. The reply is
 * parsed into a route estimate of points with optional start and end times. Nothing is sent until
 * both streams complete, and an entry with no position is left out.
 */
package routing;

import app.payment.Point2;
import app.payment.ProfileRecord;

import estimates.RouteEstimate;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import model.PlaceRef;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the route service (the app's server, "routes/estimate") for the route through the given
 * points and then the trip's stops. Points are fixes (ProfileRecord) or places (PlaceRef).
 */
public final class RouteRequest {
    public final ApiClient client;
    public final Observable points;
    public final Observable stops;

    public RouteRequest(Object client, Observable points, Observable stops) {
        // The client arrives as Object and is cast here, so anything but an ApiClient fails at
        // construction with ClassCastException.
        this.client = (ApiClient) client;
        this.points = points;
        this.stops = stops;
    }

    public Observable<RouteEstimate> execute() {
        return Observable.concat(points, stops).toList().flatMapObservable(all -> {
            JSONArray through = new JSONArray();
            for (Object point : (List<?>) all) {
                double[] at = coordinates(point);
                if (at != null) {
                    through.put(new JSONArray().put(at[0]).put(at[1]));
                }
            }
            return client.post("routes/estimate", new JSONObject().put("points", through).toString())
                    .map(RouteRequest::parse).toObservable();
        });
    }

    private static double[] coordinates(Object point) {
        if (point instanceof ProfileRecord) {
            return new double[]{((ProfileRecord) point).latitude, ((ProfileRecord) point).longitude};
        }
        // A place counts only when it carries a waypoint; any other type, or a place without one,
        // yields null and is skipped.
        if (point instanceof PlaceRef && ((PlaceRef) point).waypoint != null) {
            return new double[]{((PlaceRef) point).waypoint.latitude, ((PlaceRef) point).waypoint.longitude};
        }
        return null;
    }

    /** {"points":[[lat,lng],...],"start":ms,"end":ms}; start and end may be missing. */
    static RouteEstimate parse(String text) throws org.json.JSONException {
        JSONObject json = new JSONObject(text);
        ArrayList route = new ArrayList();
        JSONArray points = json.optJSONArray("points");
        for (int i = 0; points != null && i < points.length(); i++) {
            JSONArray point = points.getJSONArray(i);
            route.add(new Point2(point.getDouble(0), point.getDouble(1)));
        }
        // start and end stay null when their keys are absent, and a missing "points" array gives
        // an empty route.
        return new RouteEstimate(route, json.has("start") ? json.getLong("start") : null, json.has("end") ? json.getLong("end") : null);
    }
}
