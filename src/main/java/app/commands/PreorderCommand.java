package app.commands;

/**
 * Command constants of one screen; PairMapper pairs one with its payload in a PreorderMessage.
 */
public enum PreorderCommand {
    SHOW_PROGRESS, SHOW_JOBS, SET_FILTER, ENABLE_PREORDERS_WHEN_OFFLINE, REQUEST_ADD_CREDIT, NOTIFY_SWITCHING_SUBSCRIPTION, NOTIFY_ORDER_STATUS_UPDATE_FAILED, NOTIFY_FUTURE_ORDER_CREATED
}
