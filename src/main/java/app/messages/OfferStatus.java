package app.messages;

/** Where an offer (or the counter-offer on it) stands. */
public enum OfferStatus {
    NONE, ACCEPTED,
    /** Taken back or taken by another driver: the offer is gone. */
    GONE
}
