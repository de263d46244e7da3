package app.payment;

/**
 * A location record kept per key by the entry stores.
 */
public class ProfileRecord {
    public ProfileRecord() {
    }
}
