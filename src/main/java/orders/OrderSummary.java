package orders;

/** A summary of the driver's orders. */
public class OrderSummary {
}
