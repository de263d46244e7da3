package orders;

/** What is known of an order. */
public class OrderInfo {
}
