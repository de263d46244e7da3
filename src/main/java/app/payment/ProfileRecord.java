package app.payment;

/**
 * A location record kept per key by the entry stores: its primary contents and secondary value.
 */
public class ProfileRecord extends app.proto.EmptyMessage {
    public Object primary;
    public Object secondary;

    public ProfileRecord() {
    }
}
