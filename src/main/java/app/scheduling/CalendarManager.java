package app.scheduling;

import app.calendar.CalendarEvent;
import app.platform.CalendarGateway;

/** Adds the driver's future orders to the device's calendar. */
public final class CalendarManager {
    public final CalendarGateway gateway;

    public CalendarManager(CalendarGateway gateway) {
        this.gateway = gateway;
    }

    /** Nothing is added while there is no event (no future order seen yet). */
    public void addEvent(CalendarEvent event) {
        if (event != null) gateway.insert(event);
    }
}
