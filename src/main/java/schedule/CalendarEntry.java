package schedule;

/** A future order as a calendar event: its title, time text, address, duration and start (ms). */
public final class CalendarEntry {
    public final String title;
    public final String time;
    public final String location;
    public final long duration;
    public long startTime;

    public CalendarEntry(String title, String time, String location, long duration) {
        this.title = title;
        this.time = time;
        this.location = location;
        this.duration = duration;
    }
}
