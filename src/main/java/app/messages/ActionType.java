package app.messages;

/** What was done to an order from outside. */
public enum ActionType {
    ORDER_MODIFIED, UNASSIGNED_BY_DISPATCHER
}
