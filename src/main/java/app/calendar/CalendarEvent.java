package app.calendar;

/** An event to put in the device's calendar: title, time text, place and start (ms). */
public final class CalendarEvent {
    public final String title;
    public final String timeText;
    public final String location;
    public final Long startTime;

    public CalendarEvent(String title, String timeText, String location, Long startTime) {
        this.title = title;
        this.timeText = timeText;
        this.location = location;
        this.startTime = startTime;
    }
}
