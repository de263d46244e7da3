package app.messages;

/** What a fare quote is asked for: how the price is given and the tariff coefficient. */
public class QuoteRequest {

    /** EXACT: one price; RANGE: a price range over the distance; FIXED: a fixed price. */
    public enum PriceType { EXACT, RANGE, FIXED }

    public PriceType priceType = PriceType.EXACT;

    /** The trip's start and end (ms) and distance, for its summary (ResultMapper variant 0). */
    public long startTime;
    public long endTime;
    public double distance;

    public double coefficient = 1.0d;

    public FeatureMode stageFareMode = FeatureMode.ENABLED;

    public boolean showStageDiscount;

    /** Whether the trip may be shared before the ride starts. */
    public boolean shareWhileActive;

    /** Whether the passenger confirms the driver who accepted (the offer-wait screen). */
    public boolean requiresConfirm;

    /** The quoted amount in minor units, its time range (zone id) and what the quote allows. */
    public long amount;
    public Long rangeStart;
    public Long rangeEnd;
    public String rangeZone;
    public boolean contactAllowed = true;
    public boolean cancellationFeeShown;
}
