package events;

/**
 * The incoming-offer screen's actions, by ordinal: accept, accept now (stops the sound first),
 * decline, hide the offer, pick an ETA, send the ETA carried in the payload.
 */
public enum PresenterAction {
    ACCEPT,
    ACCEPT_NOW,
    DECLINE,
    HIDE,
    PICK_ETA,
    SEND_ETA
}
