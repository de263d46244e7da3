package offerui;

/** The offer-wait screen's own messages. */
public enum WaitAction {
    SHOW_SEE_LATER_AS_FULL_BUTTON,
    ALLOW_EXIT,
    UPDATE_OFFER_ACCEPT_STATE
}
