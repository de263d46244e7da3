package app.messages

/** What happened to an assigned order. */
enum class ActionType {
    ORDER_MODIFIED,
    UNASSIGNED_BY_DISPATCHER
}
