package status;

import analytics.EventLog;

import model.Order;

/** Reports what the driver did with an offer (2: accepted, 3: declined, 4: accepted at once). */
public final class StatusReporter {
    private StatusReporter() {
    }

    public static void report(Order order, boolean automatic, int status) {
        EventLog.track("Driver_OfferStatus_" + status + (automatic ? "_Auto" : ""));
    }
}
