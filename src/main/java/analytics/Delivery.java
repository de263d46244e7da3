package analytics;

/** When an analytics event is delivered. */
public enum Delivery {
    BATCHED,
    INSTANTLY
}
