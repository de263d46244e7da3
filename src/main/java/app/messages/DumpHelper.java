package app.messages;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class DumpHelper extends app.proto.EmptyMessage {
    public long timestamp;
    public Object value;
    /** Keyed entries of the slot (an order's stops by their key). */
    public java.util.Map items;
    /** The tip's rate (0.1 is 10 %). */
    public double rate;
}
