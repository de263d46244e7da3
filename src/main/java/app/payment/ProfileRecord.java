package app.payment;

/**
 * A location record kept per key by the entry stores: its primary contents and secondary value.
 */
public class ProfileRecord {
    public Object primary;
    public Object secondary;

    public ProfileRecord() {
    }
}
