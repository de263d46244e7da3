package protocol;

/** The states of an order's payment, as the server sends them. */
public enum OrderStatus {
    DRIVING,
    REVIEW_SUMMARY,
    PAYMENT,
    FINISHED_PAID,
    CANCELLED
}
