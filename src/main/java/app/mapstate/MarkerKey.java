package app.mapstate;

/** Names the kind of an overlay marker (e.g. "PICKUP_LOCATION"). */
public class MarkerKey {
    public final String type;

    public MarkerKey(String type) {
        this.type = type;
    }
}
