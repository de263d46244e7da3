package app.messages;

/** The state of an order as the server sends it. */
public class OrderState {
    public Order order;
}
