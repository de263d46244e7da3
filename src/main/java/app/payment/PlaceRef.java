package app.payment;

/** Registry slot message; its wire fields are not in this fragment (see app.proto.EmptyMessage). */
public class PlaceRef extends app.proto.EmptyMessage {
    public String id;
    public Waypoint waypoint;
    public String label;
}
