package app.payment;

/**
 * A location record kept per key by the entry stores: its primary contents and secondary value.
 */
public class ProfileRecord extends app.proto.EmptyMessage {
    public Object primary;
    public Object secondary;
    /** The fix's time in ms, its accuracy radius in metres, and whether tracking was on. */
    public long time;
    public float accuracy;
    public boolean tracking;

    public ProfileRecord() {
    }
}
