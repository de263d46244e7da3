package offerui;

/** The incoming-offer screen's own messages. */
public enum OfferAction {
    UPDATE_OFFER_ACCEPT_STATE,
    SET_ESTIMATION_INFO,
    SET_OFFER_OUTSIDE_WORKING_RADIUS
}
