package calendar;

import device.CalendarGateway;

import schedule.CalendarEntry;

/** Adds a future order to the device's calendar; nothing to add without an entry. */
public final class CalendarExporter {
    public final CalendarGateway calendar;

    public CalendarExporter(CalendarGateway calendar) {
        this.calendar = calendar;
    }

    public void addToCalendar(CalendarEntry entry) {
        if (entry != null) {
            calendar.insert(entry);
        }
    }
}
