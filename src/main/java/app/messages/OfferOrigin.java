package app.messages;

/** Who created an offer. */
public enum OfferOrigin {
    CREATED_BY_PASSENGER, CREATED_BY_DISPATCHER
}
