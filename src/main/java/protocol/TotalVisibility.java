package protocol;

/** When the driver sees the order total. */
public enum TotalVisibility {
    ALWAYS,
    AT_MANUAL_PAYMENT
}
