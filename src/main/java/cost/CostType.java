package cost;

/** Which cost the payment screen's editor changes: the whole total or the extra cost. */
public enum CostType {
    TOTAL,
    EXTRA
}
