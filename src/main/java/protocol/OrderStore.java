package protocol;

/** Holds an order session's state, its tariff and the discount (percent) it gets. */
public final class OrderStore {
    public SessionState state = new SessionState();
    public OrderInfo orderInfo = new OrderInfo();
    public Tariff tariff;
    public Double discountPolicy;

    /** The prices the base cost is computed from. */
    public static final class Tariff {
        public long baseAmount;
        public long perKilometre;
    }
}
