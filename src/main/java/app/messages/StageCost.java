package app.messages;

/** One segment of a route to price: distances (metres) and durations. */
public class StageCost {
    public double duration;
    public long distance;
    public long extraDuration;
    public long extraDistance;
}
