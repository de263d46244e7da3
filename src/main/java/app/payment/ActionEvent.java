package app.payment;

/**
 * Nested message; its wire fields are not in this fragment (see app.proto.EmptyMessage). As a
 * stop's details: its title, and the area it covers (bounds, or a zone, around a centre).
 */
public class ActionEvent extends app.proto.EmptyMessage {
    public String title;
    public Bounds bounds;
    public String zone;
    public Point2 center;
}
