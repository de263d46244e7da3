/*
 * Turns a value into display text: kind 2 formats it with the time-zone format from the owner's
 * app context, and any other kind uses String.valueOf, so null becomes "null".
 */
package app.driver;

import app.coordinator.BaseCoordinator;

import java.util.function.Function;

/** Kind 0: a channel's name; kind 2: a time in the order summary. */
public final class DriverHomeFormatter implements Function<Object, String> {
    public final BaseCoordinator owner;
    public final int kind;

    public DriverHomeFormatter(BaseCoordinator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String apply(Object value) {
        if (kind == 2) {
            return owner.appContext.dateFormats().timeZoneFormat.format(value);
        }
        return String.valueOf(value);
    }
}
