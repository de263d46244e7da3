package app.messages;

import app.payment.FormState;

/** An offer as the server sends it; times are ms, 0 or below meaning unknown. */
public class OfferData {
    public FormState id;
    public FormState sourceId;
    public long deadline;
    public long createdAt;
    public long timestamp;
    public OfferStatus status;
    public OfferStatus counterStatus;
    public OfferOrigin origin;
    public FareInfo fare;
    public QuoteRequest preferences;
    public DumpHelper vehicle;
    public double rate;
    public String pickupAddress;
    /** The trip's locations in order (model.Location2): the pickup first, the final drop-off last. */
    public java.util.List locations;
}
