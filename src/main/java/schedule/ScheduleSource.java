package schedule;

import location.LocationSource;

/** Location tracking on a schedule: fixes pass only while tracking is enabled. */
public final class ScheduleSource {
    public final Object provider;
    public boolean enabled;

    public ScheduleSource(LocationSource provider) {
        this.provider = provider;
    }
}
