/*
 * Trip kinds: OfferTrip reports OFFER, OrderTrip reports ORDER.
 */
package app.trip;

public enum RequestKind {
    OFFER, ORDER
}
