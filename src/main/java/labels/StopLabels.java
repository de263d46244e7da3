/*
 * Passes each of the three stop-row titles straight through to the shared common strings, reading
 * it again on every call.
 */
package labels;

import app.common.CommonStrings;

/** The titles of a trip's stop rows. */
public final class StopLabels {
    public final CommonStrings strings;

    public StopLabels(CommonStrings strings) {
        this.strings = strings;
    }

    public String pickupTitle() {
        return strings.getPickupTitle();
    }

    public String dropOffTitle() {
        return strings.getDropOffTitle();
    }

    public String stopTitle() {
        return strings.getStopTitle();
    }
}
