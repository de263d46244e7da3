package trips;

/** The class of service an order was taken in. */
public enum ServiceLevel {
    STANDARD
}
