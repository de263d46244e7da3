package model;

/** A place a route goes to: its point and its name. */
public final class PlaceRef {
    public Waypoint waypoint;
    public String label;

    @Override
    public boolean equals(Object other) {
        return other instanceof PlaceRef && java.util.Objects.equals(waypoint, ((PlaceRef) other).waypoint)
                && java.util.Objects.equals(label, ((PlaceRef) other).label);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(waypoint, label);
    }
}
