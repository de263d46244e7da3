package offerui;

/** What an offer presenter tells its view. CUSTOM carries a screen-specific message. */
public enum OfferCommand {
    CUSTOM,
    PLAY_SOUND,
    STOP_SOUND,
    SET_OFFER_INFO,
    SET_OFFER_VISIBLE,
    CLOSE
}
