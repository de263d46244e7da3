package session;

/**
 * What a session asks of its order streams: load all orders, load new orders, or refresh.
 */
public enum OrderAction {
    ALL_ORDERS,
    NEW_ORDERS,
    REFRESH
}
