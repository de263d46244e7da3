package offerui;

import model.Location2;

/** The incoming offer's estimate: when the driver arrives and starts, from where. */
public final class EstimationInfo {
    public final Long endTime;
    public final Long startTime;
    public final Location2 location;

    public EstimationInfo(Long endTime, Long startTime, Location2 location) {
        this.endTime = endTime;
        this.startTime = startTime;
        this.location = location;
    }
}
