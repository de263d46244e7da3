package app.messages;

import app.payment.FormState;

/** An order as a trip views it. */
public class Order {
    public FormState id;
    public OrderStage stage;
    /** The pick-up address as the server sends it (future orders). */
    public String address;
    public FareInfo fare;
    public QuoteRequest preferences;
    public boolean callAllowed;
    public Timeline timeline;
    public Charge surcharge;
    public DumpHelper vehicle;
    public double rate;
    /** The route's locations in order (ProfileRecord): the pickup first, the final drop-off last. */
    public java.util.List locations;
    /** The route's stops (StopInfo) by key, and the key of the stop the driver heads for. */
    public DumpHelper stops;
    public Object currentStopKey;
    /** The trip's fare summary once the fare is known. */
    public TripSummary summary;
    /** The reasons (app.order.CancelReason) the driver may give for cancelling it. */
    public java.util.List cancelReasons;
    /** Where the fare's route ends. */
    public app.payment.ProfileRecord fareRoute;
    /** The unit distances are shown in (km when null). */
    public Object distanceUnit;
}
