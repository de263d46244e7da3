package app.payment;

/**
 * A profile's primary contents and secondary value.
 */
public final class ProfileRecord {
    public final Object primary;
    public final Object secondary;

    public ProfileRecord(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
