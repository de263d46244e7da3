package messages;

/**
 * Declaration order is the ordinal WalletCoordinator switches on.
 */
public enum TripHistoryMessageType {
    SHOW_PROGRESS,
    SHOW_EMPTY,
    SET_TRIPS
}
