/*
 * Tier ladder action; type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Tier ladder action. */
public final class ScheduleEvent extends ActionHolder2 {
    public ScheduleEvent(Object type, Object payload) {
        super(type, payload);
    }
}
