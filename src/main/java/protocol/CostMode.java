package protocol;

/** How an order's cost is set: DISABLED means the driver's app takes no cost from the tariff. */
public enum CostMode {
    DISABLED,
    ENABLED
}
