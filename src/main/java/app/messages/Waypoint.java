package app.messages;

/**
 * A waypoint as its two coordinates.
 */
public final class Waypoint {
    public Object first;
    public Object second;
}
