package app.messages;

/** Distances (metres) and duration (seconds) to price, with the tariff factor. */
public class QuoteRange {

    public double factor;

    public long extraDistance;

    public long distance;

    public double duration;

    public long extraDuration;

    /** The route's segments to price one by one (StageCost), or null. */
    public java.util.List segments;

    public QuoteRange(double factor, long extraDistance, long distance, double duration) {
        this.factor = factor;
        this.extraDistance = extraDistance;
        this.distance = distance;
        this.duration = duration;
    }
}
